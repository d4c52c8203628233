package com.brivivel.android.app.model.features.items;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of places.
 */
public class Group implements Serializable {
    public String id;
    public String name;
    /**
     * PlacesFeature.getGroupName searches these lists to find a place's group.
     */
    public List<Place> places;
}
