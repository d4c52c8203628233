/*
 * Holds a joined event's stage id, name and features, with lookups by feature id or by class.
 */
package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.features.base.Feature;

import java.util.ArrayList;
import java.util.List;

/**
 * The configuration of a joined event: the app stage and its features.
 */
public class AppStageConfig {
    public Data data;

    public static class Data {
        public String id;
        public String name;
        public List<Feature> features;

        /**
         * Scans the list in order and returns the first feature with an equal id, or null. A
         * feature whose id is null throws here, because id() is dereferenced.
         */
        public Feature getFeature(String id) {
            for (Feature feature : features) {
                if (feature.id().equals(id)) {
                    return feature;
                }
            }
            return null;
        }

        /**
         * Keeps the list order and includes subclasses, since isInstance matches them. For
         * example, Feature.class returns every feature.
         */
        public <T> List<T> getFeaturesByClass(Class<T> featureClass) {
            List<T> result = new ArrayList<>();
            for (Feature feature : features) {
                if (featureClass.isInstance(feature)) {
                    result.add(featureClass.cast(feature));
                }
            }
            return result;
        }
    }
}
