package com.obdara.app.uiconfig;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/** One menu of the layout: its items and which of them is selected. */
public class MenuConfig {

    private int selectedIndex;

    @XStreamImplicit(itemFieldName = "item")
    private List<LayoutItem> items = new ArrayList<>();

    public List<LayoutItem> getItems() {
        return items;
    }

    public void setItems(List<LayoutItem> items) {
        this.items = items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
