// Stand-in for the map SDK's route traffic status (com.didi.map.outer.model.LineStatus): a list of items,
// each a traffic status over a stretch of route points.
package com.didi.map.outer.model;

import java.util.ArrayList;
import java.util.List;

public class LineStatus {
    public final List<Item> items = new ArrayList<>();

    public static class Item {
        public final int startIndex;
        public final int endIndex;
        public final int startOffset;
        public final int endOffset;
        public final int status;

        public Item(int startIndex, int endIndex, int startOffset, int endOffset, int status) {
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            this.status = status;
        }
    }
}
