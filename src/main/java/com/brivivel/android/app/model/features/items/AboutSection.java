/*
 * A titled block of text, Serializable so instances can be serialized along with their fields.
 */
package com.brivivel.android.app.model.features.items;

import java.io.Serializable;

public class AboutSection implements Serializable {
    public String id;
    public String title;
    public String text;
}
