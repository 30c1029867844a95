/*
 * Holds one section of grouped rows: an optional header value (kind) and its list of items.
 * Position 0 inside a group is the header when kind is set, and items follow. When collapsed, only
 * the first collapseCount items are counted as rows.
 */
package com.talrera.module.common.adapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class Group<K, T> {

    @Nullable
    private K kind;
    private List<T> list     = new ArrayList<>();
    private boolean collapsed;

    public int getCount(int collapseCount) {
        int kindCount = kind == null ? 0 : 1;
        // With a header and 5 items, collapsed with collapseCount 2 gives 1 + 2 = 3; expanded
        // gives 6.
        return kindCount + (isCollapsed() ? Math.min(list.size(), collapseCount) : list.size());
    }

    public void addItem(T item) {
        list.add(item);
    }

    public T getItem(int index) {
        // The index counts the header, so with a header index 1 maps to list item 0.
        return list.get(index - (hasGroupItem() ? 1 : 0));
    }

    public K getKind() {
        return kind;
    }

    public List<T> getList() {
        return list;
    }

    public int getTotalCount() {
        return list.size() + (hasGroupItem() ? 1 : 0);
    }

    public boolean hasGroupItem() {
        return kind != null;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public boolean isGroupItem(int position) {
        return position == 0 && hasGroupItem();
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setKind(K kind) {
        this.kind = kind;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
