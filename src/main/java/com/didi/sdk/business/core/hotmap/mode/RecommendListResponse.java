/*
 * Holds the recommendation models as read-only objects: each RecommendItem keeps a HotTag, a
 * distance and feature tags given at construction, read back through accessors named like the
 * fields.
 */
package com.didi.sdk.business.core.hotmap.mode;

import java.util.ArrayList;
import java.util.List;

/** The hot-map "set off now" recommendations. */
public class RecommendListResponse {

    /** One recommended place: its hot tag, distance and feature tags. */
    public static class RecommendItem {
        private HotTag hotTag;
        private Double distance;
        private List<RecommendTag> featureTags = new ArrayList<>();

        public RecommendItem(HotTag hotTag, Double distance, List<RecommendTag> featureTags) {
            this.hotTag = hotTag;
            this.distance = distance;
            // A null list keeps the initial empty ArrayList, so featureTags() never returns null;
            // a given list is kept as passed.
            if (featureTags != null) {
                this.featureTags = featureTags;
            }
        }

        public HotTag hotTag() {
            return hotTag;
        }

        public Double distance() {
            return distance;
        }

        public List<RecommendTag> featureTags() {
            return featureTags;
        }
    }

    /** The hot tag of a recommendation, by name. */
    public static class HotTag {
        private String name;

        public HotTag(String name) {
            this.name = name;
        }

        public String name() {
            return name;
        }
    }
}
