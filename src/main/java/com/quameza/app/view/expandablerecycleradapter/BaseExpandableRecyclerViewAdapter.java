package com.quameza.app.view.expandablerecycleradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * A RecyclerView adapter over groups and their children: each group is one row, followed by its
 * children's rows while it is expanded. A click on a group row expands or folds it, a click on the
 * status view a group holder names goes to onGroupStatusClicked, a click on a child row to
 * onChildClicked.
 */
public abstract class BaseExpandableRecyclerViewAdapter<GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>, ChildBean,
        GroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, ChildViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    /**
     * This is an identity set: a group stays expanded only while the same object is returned.
     * Equal copies do not share the state.
     */
    private final Set<GroupBean> mExpandGroups = Collections.newSetFromMap(new IdentityHashMap<>());
    private ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> mListener;

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, GroupBean groupBean, boolean isExpand, int groupPosition);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, GroupBean groupBean, ChildBean childBean, int childPosition);

    public void setListener(ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> listener) {
        mListener = listener;
    }

    public boolean isGroupExpanding(GroupBean groupBean) {
        return mExpandGroups.contains(groupBean);
    }

    public boolean expandGroup(GroupBean groupBean) {
        // A group that is not expandable never enters the set. A failed add means the group is
        // already open.
        if (!groupBean.isExpandable() || !mExpandGroups.add(groupBean)) return false;
        // A full refresh, because the child rows shift every later position.
        notifyDataSetChanged();
        return true;
    }

    public boolean foldGroup(GroupBean groupBean) {
        if (!mExpandGroups.remove(groupBean)) return false;
        notifyDataSetChanged();
        return true;
    }

    /** The group's index among the groups, or -1. */
    public int getGroupIndex(GroupBean groupBean) {
        // Compared by identity, like the expanded set.
        for (int i = 0; i < getGroupCount(); i++) {
            if (getGroupItem(i) == groupBean) return i;
        }
        return -1;
    }

    private int shownChildCount(GroupBean group) {
        return isGroupExpanding(group) ? group.getChildCount() : 0;
    }

    /** {group index, child index or -1 for the group row} of an adapter position. */
    private int[] locate(int position) {
        // Example: group A expanded with 2 children, then group B. Position 0 is A's row, 1 and 2
        // are A's children 0 and 1, and 3 is B's row. Each call walks the groups from the start.
        for (int i = 0; i < getGroupCount(); i++) {
            if (position == 0) return new int[]{i, -1};
            position--;
            int count = shownChildCount(getGroupItem(i));
            if (position < count) return new int[]{i, position};
            position -= count;
        }
        // A position past the last row throws.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += 1 + shownChildCount(getGroupItem(i));
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Subclasses only ever receive TYPE_GROUP or TYPE_CHILD here.
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        final GroupBean group = getGroupItem(at[0]);
        final int groupIndex = at[0];
        if (at[1] < 0) {
            final GroupViewHolder groupHolder = (GroupViewHolder) holder;
            // Cleared before binding so a recycled holder does not keep the last group's status
            // view. onBindGroupViewHolder may set it again.
            groupHolder.statusView = null;
            onBindGroupViewHolder(groupHolder, group, isGroupExpanding(group), groupIndex);
            holder.itemView.setOnClickListener(v -> {
                // The expand state is read at click time, not bind time. Returning true skips the
                // expand or fold and onGroupClicked.
                if (mListener != null && mListener.onInterceptGroupExpandEvent(group, isGroupExpanding(group), groupIndex)) return;
                // expanding is the new state. A successful fold gives false, and a group that
                // cannot expand stays folded.
                boolean expanding = isGroupExpanding(group) ? !foldGroup(group) : expandGroup(group);
                groupHolder.onExpandStatusChanged(this, expanding);
                if (mListener != null) mListener.onGroupClicked(group, v, groupIndex);
            });
            // The long click is consumed only when the listener returns true.
            holder.itemView.setOnLongClickListener(v -> mListener != null && mListener.onGroupLongClicked(group, groupIndex));
            if (groupHolder.statusView != null) {
                groupHolder.statusView.setOnClickListener(v -> {
                    if (mListener != null) mListener.onGroupStatusClicked(group, groupIndex);
                });
            }
        } else {
            final ChildBean child = group.getChildAt(at[1]);
            final int childIndex = at[1];
            // childIndex counts within the group, not adapter positions.
            onBindChildViewHolder((ChildViewHolder) holder, group, child, childIndex);
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) mListener.onChildClicked(group, child, childIndex);
            });
        }
    }

    /** A group: its children and whether it can open. */
    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        boolean isExpandable();

        ChildBean getChildAt(int childIndex);
    }

    /** A group row; a click on its status view (if set while binding) selects the group. */
    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        View statusView;

        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        public void setStatusView(View view) {
            statusView = view;
        }

        public abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }

    public interface ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> {
        boolean onGroupLongClicked(GroupBean groupItem, int position);

        /** True keeps the group as it is (no expand or fold). */
        boolean onInterceptGroupExpandEvent(GroupBean groupItem, boolean isExpand, int position);

        void onGroupClicked(GroupBean groupItem, View view, int position);

        void onGroupStatusClicked(GroupBean groupItem, int position);

        void onChildClicked(GroupBean groupItem, ChildBean childItem, int position);
    }
}
