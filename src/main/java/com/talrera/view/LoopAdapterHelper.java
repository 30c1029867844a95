package com.talrera.view;

import java.util.List;

/**
 * Shared logic of LoopViewPager adapters. The pager list is the shown list with a copy of the last
 * item in front and a copy of the first item at the end (A B C becomes C A B C A), so the pager can
 * scroll past either end and jump back without a visible change.
 */
public final class LoopAdapterHelper {
    private LoopAdapterHelper() {
    }

    /** Fills dest, the pager list, from src, the shown list. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fillData(LoopViewPager.LoopAdapter adapter, List dest, List src) {
        dest.clear();
        if (src == null || src.isEmpty()) {
            return;
        }
        if (src.size() > 1) {
            dest.add(src.get(src.size() - 1));
            dest.addAll(src);
            dest.add(src.get(0));
        } else {
            dest.addAll(src);
        }
    }

    /** The number of shown items: the pager count less the two copies. */
    public static int getShowingCount(LoopViewPager.LoopAdapter adapter) {
        int count = adapter.getCount();
        return count > 1 ? count - 2 : count;
    }

    /** The shown index of a pager position: the leading copy is the last item, the trailing one the first. */
    public static int getShowingPos(LoopViewPager.LoopAdapter adapter, int position) {
        int showing = getShowingCount(adapter);
        if (adapter.getCount() <= 1 || showing <= 0) {
            return 0;
        }
        if (position <= 0) {
            return showing - 1;
        }
        if (position > showing) {
            return 0;
        }
        return position - 1;
    }
}
