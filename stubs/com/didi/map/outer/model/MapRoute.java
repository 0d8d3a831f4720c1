// Stand-in for the map SDK's drawn route (com.didi.map.outer.model.MapRoute): an id and a style that keeps
// its marked sections, range and level; applyRange stores the range and refresh counts redraws.
package com.didi.map.outer.model;

import java.util.ArrayList;
import java.util.List;

public class MapRoute {
    private final long id;
    private final Style style = new Style();
    private int refreshCount;

    public MapRoute(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public Style getStyle() {
        return style;
    }

    /** Shows the route from start to end at the level; the style keeps the range as {start, end}. */
    public void applyRange(int level, int end, int start) {
        style.level = level;
        style.range = new int[]{start, end};
    }

    public void refresh() {
        refreshCount++;
    }

    public static class Style {
        private List<Integer> sectionIndexes = new ArrayList<>();
        private List<Integer> sectionValues = new ArrayList<>();
        private int[] range;
        private int level;

        public void setSections(List<Integer> indexes, List<Integer> values) {
            this.sectionIndexes = indexes == null ? new ArrayList<>() : new ArrayList<>(indexes);
            this.sectionValues = values == null ? new ArrayList<>() : new ArrayList<>(values);
        }

        /** Null until a range is applied. */
        public int[] getRange() {
            return range;
        }

        public int getLevel() {
            return level;
        }
    }
}
