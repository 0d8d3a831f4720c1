/*
 * Declares what a panel must support: showing and dismissing, enabling, visibility, alpha, hint
 * text, an integer state, messages, and expansion that reports through a Callback.
 */
package assistant.core;

public interface AssistantPanel {
    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    void show();

    void dismiss();

    boolean isShowing();

    void setExpanded(boolean animated, Callback callback);

    void setAlpha(float alpha);

    void setHint(String hint);

    void setState(int state);

    void showMessage(String msg, String btnText);


}
