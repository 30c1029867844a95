/*
 * Flattens a list of Groups into RecyclerView rows: the base's top rows, then each group's header
 * (type 980) and visible items (type 990). resolveItemPosition turns a flat position into a (group
 * index, position in group) pair. That pair drives the view type and is passed to the subclass
 * binders. toggleGroup flips a group's collapse state and notifies the inserted or removed rows.
 */
package com.talrera.module.common.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

public abstract class GroupAdapter<K, T> extends RecyclerAdapter<Group<K, T>> {

    /**
     * With 0, a collapsed group shows only its header.
     */
    private int collapseCount = 0;
    private int groupLayoutRes;

    public GroupAdapter(Context context, int groupLayoutRes, int itemLayoutRes) {
        super(context, itemLayoutRes);
        this.groupLayoutRes = groupLayoutRes;
    }

    @Override
    protected void convert(BaseViewHolder helper, Group<K, T> item) {

    }

    /**
     * @param position 默认position为全局的position
     * @return int groupPos, int pos
     */
    private Pair<Integer, Integer> resolveItemPosition(int position) {

        // 减去顶部项数
        position -= getTopCount();

        // With 1 top row and groups of 3 and 4 rows, position 5 becomes 4, then drops by 3 past
        // the first group, giving (1, 1). A position beyond every group keeps groupPos 0 with the
        // leftover offset.
        if (position >= 0) {
            int groupPos = 0;

            for (int i = 0; i < data.size(); i++) {
                int count = data.get(i).getCount(collapseCount);

                if (position < count) {
                    groupPos = i;
                    break;
                }

                position -= count;
            }

            return new Pair<>(groupPos, position);
        } else {
            // Positions inside the top rows map to (0, 0).
            return new Pair<>(0, 0);
        }

    }

    @Override
    protected int getDefItemViewType(int position) {
        Pair<Integer, Integer> pair = resolveItemPosition(position);
        return data.get(pair.first).isGroupItem(pair.second) ? 980 : 990;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group<K, T> group : data) {
            // One row a group is already counted by super.getItemCount() (one per data entry).
            count += group.getCount(collapseCount) - 1;
        }
        // For groups of 3 and 4 rows this adds 2 + 3 = 5 to the base count, which already holds
        // one per group plus its own extra rows.
        return count + super.getItemCount();
    }

    @Override
    public Group<K, T> getItem(int position) {
        // A flat row is a header or a single item, never a whole group, so no group is returned.
        return null;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;

        switch (viewType) {
            case 980:
                // Headers use the group layout, and items use the item layout from the base
                // adapter.
                holder = new BaseViewHolder(context, inflater.inflate(groupLayoutRes, parent, false));
                break;
            case 990:
                holder = new BaseViewHolder(context, inflater.inflate(itemLayoutRes, parent, false));
                break;
            default:
                throw new RuntimeException("invalid viewType");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final int viewType = holder.getItemViewType();

        switch (viewType) {
            case 980:
                Pair<Integer, Integer> pair = resolveItemPosition(position);
                Group<K, T> group = data.get(pair.first);
                bindGroupViewHolder(holder, group.getKind(), pair);
                break;
            case 990:
                pair = resolveItemPosition(position);
                group = data.get(pair.first);
                bindItemViewHolder(holder, group.getItem(pair.second), pair);
                break;
            default:
                // View types other than header and item are bound by the base adapter.
                super.onBindViewHolder(holder, position);
                break;
        }

    }

    protected abstract void bindGroupViewHolder(BaseViewHolder holder, K kind, Pair<Integer, Integer> pair);

    protected abstract void bindItemViewHolder(BaseViewHolder holder, T item, Pair<Integer, Integer> pair);

    public void setCollapseCount(int collapseCount) {
        this.collapseCount = collapseCount;
    }

    public void toggleGroup(Pair<Integer, Integer> pair) {
        Group<K, T> group = data.get(pair.first);

        // A group with no more items than collapseCount looks the same either way, so toggling it
        // does nothing.
        if (group.getList().size() <= collapseCount) {
            return;
        }

        // 折叠状态下的项数
        int collapsedCount = group.isCollapsed() ? group.getCount(collapseCount) : 0;
        group.setCollapsed(!group.isCollapsed());
        if (group.isCollapsed()) {
            collapsedCount = group.getCount(collapseCount);
        }
        int offset = getTopCount();

        for (int i = 0; i < pair.first; i++) {
            offset += data.get(i).getCount(collapseCount);
        }

        // Header, 5 items, collapseCount 2: collapsing gives count 6 − 3 = 3, and 3 rows are
        // removed at offset + 3. Expanding takes 3 from the collapsed state before the flip, so 3
        // rows are inserted at the same place.
        int count = group.getTotalCount() - collapsedCount;
        int subCount = collapseCount + (group.hasGroupItem() ? 1 : 0);

        if (group.isCollapsed()) {
            notifyItemRangeRemoved(offset + subCount, count);
        } else {
            notifyItemRangeInserted(offset + subCount, count);
        }

        if (subCount > 0) {
            // Rebinds the header and the rows that stay, so they can reflect the new state.
            notifyItemRangeChanged(offset, subCount);
        }

    }
}
