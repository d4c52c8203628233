package com.brivivel.android.app.model.features.items;

import java.io.Serializable;

/**
 * A document that goes with a guide item.
 */
public class FileItem implements Serializable {
    /**
     * Listed in a speaker's or a sponsor's files.
     */
    public String name;
    public String url;
}
