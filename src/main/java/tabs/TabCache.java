/*
 * Process-wide holder of the last saved tab list: saveTabs replaces the list and getTabs returns
 * the current one.
 */
package tabs;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The message-box tabs of the last page that brought any, kept for pages that bring none. */
public final class TabCache {

    private static final TabCache INSTANCE = new TabCache();

    private volatile List<PagerInfo.TabData> tabs = Collections.emptyList();

    private TabCache() {
    }

    public static TabCache getInstance() {
        return INSTANCE;
    }

    public void saveTabs(List<PagerInfo.TabData> tabs) {
        // Copies the caller's list, so later changes to it don't reach the cache, and null saves
        // as an empty list. The volatile write makes the new list visible to other threads at
        // once.
        this.tabs = tabs == null ? Collections.emptyList() : new ArrayList<>(tabs);
    }

    public List<PagerInfo.TabData> getTabs() {
        return tabs;
    }
}
