/*
 * Single-method notification that an operation finished; AssistantPanel.setExpanded takes one.
 */
package assistant.core;

public interface Callback {

    void onComplete();
}
