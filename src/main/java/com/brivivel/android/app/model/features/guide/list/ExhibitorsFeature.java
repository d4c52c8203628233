package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Exhibitor;

import java.util.List;

public class ExhibitorsFeature extends Feature {
    public List<Exhibitor> exhibitors;

    public List<Exhibitor> exhibitors() {
        return exhibitors;
    }
}
