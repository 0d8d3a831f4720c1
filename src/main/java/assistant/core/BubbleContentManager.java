/*
 * Singleton store for bubble texts. It holds a list of TextContent items, one of which can be
 * drawn at random, and per-caller tip lists keyed by a caller string, from which random tips are
 * drawn. The single instance is created by the nested holder class on first use of getInstance.
 */
package assistant.core;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import util.CollectionUtil;

public class BubbleContentManager {

    public static final String EMPTY = "";
    public Map<String, List<String>> tipsMap = new HashMap<>();
    public List<TextContent> contents;

    public static BubbleContentManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public TextContent getRandomContent() {
        if (!CollectionUtil.isListEmpty(contents)) {
            // A fresh Random per call gives an index in 0..size-1; for example, three items give
            // 0, 1 or 2.
            return contents.get(new Random().nextInt(contents.size()));
        }
        // Returns null when the content list counts as empty.
        return null;
    }

    public String getRandomHint() {
        // Chooses between two fixed hints by the parity of uptime in milliseconds: 1001 gives the
        // first, 1000 the second.
        return SystemClock.uptimeMillis() % 2 == 1 ? "搜索天安门" : "导航到天安门";
    }

    /**
     * Empty lists are ignored, so an existing entry is never cleared this way; a non-empty list
     * replaces the caller's entry.
     */
    public void putTips(String caller, List<String> tips) {
        if (!CollectionUtil.isListEmpty(tips)) {
            tipsMap.put(caller, tips);
        }
    }

    public boolean hasTips(String caller) {
        if (!CollectionUtil.isMapEmpty(tipsMap)) {
            return !CollectionUtil.isListEmpty(tipsMap.get(caller));
        }
        return false;
    }

    public void setContents(List<TextContent> contents) {
        this.contents = contents;
    }

    /**
     * Uses the same emptiness checks as hasTips, so a caller for which hasTips is true always gets
     * one of its own tips.
     */
    public String randomTip(String caller) {
        if (!CollectionUtil.isMapEmpty(tipsMap)) {
            List<String> tipsList = tipsMap.get(caller);
            if (!CollectionUtil.isListEmpty(tipsList)) {
                int x = new Random().nextInt(tipsList.size());
                return tipsList.get(x);
            }
        }
        // Gives the empty string, never null, when the caller has no usable list.
        return EMPTY;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when getInstance first touches this class.
     */
    public static class InstanceHolder {
        public static final BubbleContentManager INSTANCE = new BubbleContentManager();
    }

}
