package com.obdara.app.uiconfig;

/** One item of a bottom or left menu. */
public class LayoutItem {

    private String title;
    private String url;
    private boolean selected;

    /** Bottom menu: the action run instead of opening a url, and the normal and selected icons. */
    private String bottomAction;
    private String icon;
    private String selectedIcon;

    /** Left menu: the action run instead of opening a url, and the item's title. */
    private String menuAction;
    private String menuTitle;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getBottomAction() {
        return bottomAction;
    }

    public String getIcon() {
        return icon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getMenuAction() {
        return menuAction;
    }

    public String getMenuTitle() {
        return menuTitle;
    }
}
