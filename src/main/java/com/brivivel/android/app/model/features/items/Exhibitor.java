package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Identifiable;

import java.io.Serializable;

public class Exhibitor implements Identifiable, Serializable {
    public String id;
    public String name;

    @Override
    public String getId() {
        return id;
    }
}
