package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Identifiable;

import java.io.Serializable;

public class Speaker implements Identifiable, Serializable {
    public String id;
    public String firstName;
    public String lastName;

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return firstName + " " + lastName;
    }
}
