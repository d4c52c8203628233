package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Speaker;

import java.util.List;

public class SpeakersFeature extends Feature {
    public List<Speaker> speakers;

    public List<Speaker> speakers() {
        return speakers;
    }
}
