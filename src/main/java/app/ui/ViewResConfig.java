/*
 * Mutable holder for four int resource ids (a layout, a title, an icon and content), reachable
 * both through public fields and through getters and setters.
 */
package app.ui;

import androidx.annotation.LayoutRes;

/**
 * 布局资源配置
 * layout:布局
 * title:标题
 * icon:图标
 * content:内容
 */
public class ViewResConfig {
    public @LayoutRes
    int layoutId;//布局
    public int titleId;//标题
    public int iconId;//图标
    public int contentId;//内容

    /**
     * Arguments come in the order layout, title, content, icon, which differs from the field
     * order, so passing icon third would swap content and icon.
     */
    public ViewResConfig(@LayoutRes int layout, int title, int content, int icon) {
        this.layoutId = layout;
        this.titleId = title;
        this.iconId = icon;
        this.contentId = content;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getContentId() {
        return contentId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getIconId() {
        return iconId;
    }
}
