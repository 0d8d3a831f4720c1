/*
 * Receives one TextContent through onSelected when an item is selected.
 */
package assistant.core;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

public interface BubbleListener {

    void onSelected(TextContent content);
}
