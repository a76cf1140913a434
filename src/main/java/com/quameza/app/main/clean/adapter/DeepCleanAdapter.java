/*
 * Shows SelectGroup groups with SelectableItem children in an expandable list where tapping a
 * select icon toggles selection. Groups are appended one at a time through addData, and each
 * append rebinds the whole list. After any toggle the adapter rebinds everything and calls the
 * SizeChangeListener, so setSizeChange must be called before the user can tap a row. getListGroup
 * returns the adapter's own list, so callers read and change the same groups the adapter shows.
 */
package com.quameza.app.main.clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quameza.app.view.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.sup.phone.cleaner.booster.app.R;

import app.ads.SizeUtil;
import app.clean.model.select.SelectGroup;
import app.clean.model.select.SelectableItem;
import app.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class DeepCleanAdapter extends BaseExpandableRecyclerViewAdapter<SelectGroup, SelectableItem, GroupVH, ChildVH> {


    private List<SelectGroup> mListGroup = new ArrayList<>();
    private SizeChangeListener mSizeChange;

    public void addData(SelectGroup selectGroup) {
        mListGroup.add(selectGroup);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mListGroup.size();
    }

    public List<SelectGroup> getListGroup() {
        return mListGroup;
    }

    public void setSizeChange(SizeChangeListener sizeChange) {
        mSizeChange = sizeChange;
    }

    @Override
    public SelectGroup getGroupItem(int groupPosition) {
        return mListGroup.get(groupPosition);
    }

    @Override
    public void onBindChildViewHolder(ChildVH childViewholder, SelectGroup groupNode, SelectableItem childItem, int childPosition) {
        // The context is used only to fetch the fallback file icon when the item has none.
        Context context = ServiceLocator.getContext();
        childViewholder.mTvName.setText(childItem.getLabel());
        childViewholder.mIvIcon.setImageDrawable(childItem.getIcon() == null ? context.getDrawable(R.drawable.ic_file) : childItem.getIcon());
        String[] size = SizeUtil.formatSizeAdaptive(childItem.getSize());
        childViewholder.mTvSize.setText(String.format(childViewholder.mTvSize.getResources().getString(R.string.clean_child_size_text), (size[0] + size[1])));
        // Selection is shown through the view's selected state rather than a swapped image, so the
        // icon's drawable must change with that state.
        childViewholder.mIvSelectStatus.setSelected(childItem.isEnabled());
        // The listener is replaced on every bind because holders are recycled and the lambda
        // captures this bind's item and group.
        childViewholder.mIvSelectStatus.setOnClickListener(v -> {
            childItem.applySelection(!childItem.isEnabled(), true);
            // The group is refreshed after the child changes and before the full rebind, so the
            // group row is redrawn from the updated child state.
            groupNode.refreshSelection();
            notifyDataSetChanged();
            mSizeChange.onSizeChanged();
        });
    }

    @Override
    public void onBindGroupViewHolder(GroupVH groupViewHolder, SelectGroup group, boolean isExpand, int groupPosition) {
        groupViewHolder.mTvName.setText(group.getTitle());
        // The group size string receives the selected size first and the whole group size second.
        String[] size = SizeUtil.formatSizeAdaptive(group.getSelectedSize());
        String[] sumSize = SizeUtil.formatSizeAdaptive(group.getGroupSize());
        groupViewHolder.mTvSize.setText(String.format(groupViewHolder.mTvSize.getResources().getString(R.string.clean_group_size_text), (size[0] + size[1]), (sumSize[0] + sumSize[1])));
        groupViewHolder.mIvSelectStatus.setSelected(group.isEnabled());
        getGroupIndex(group);
        groupViewHolder.mIvIndicator.setImageResource(isExpand ? R.drawable.ic_unexpanded : R.drawable.ic_expand);
        groupViewHolder.mIvSelectStatus.setOnClickListener(v -> {
            group.setEnabled(!group.isEnabled());
            notifyDataSetChanged();
            mSizeChange.onSizeChanged();
        });
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parentViewGroup, int childViewType) {
        LayoutInflater inflater = LayoutInflater.from(parentViewGroup.getContext());
        View propertyView = inflater.inflate(R.layout.listitem_child, parentViewGroup, false);
        return new ChildVH(propertyView);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parentViewGroup, int groupViewType) {
        LayoutInflater inflater = LayoutInflater.from(parentViewGroup.getContext());
        View pathTagView = inflater.inflate(R.layout.listitem_group, parentViewGroup, false);
        return new GroupVH(pathTagView);
    }


    /**
     * Called after every toggle of either a child or a group, once the list has been asked to
     * rebind.
     */
    public interface SizeChangeListener {
        void onSizeChanged();
    }
}
