/*
 * Shows CleanGroupNode groups, each with Cleanable children, in an expandable RecyclerView for one
 * CleanCategory. The adapter keeps its own copy of the groups. updateData replaces them and,
 * outside JUNK_CLEAN, expands each expandable group before a full refresh. Child rows pick an icon
 * in order: the item's own drawable, then a video thumbnail, then a Picasso-loaded image preview,
 * then a generic file icon. Rows in EMPTY_FILES groups show only the path. Group rows show two
 * formatted sizes and an indicator tied to the expand state.
 */
package com.quameza.app.main.clean.adapter;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.quameza.app.view.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.sup.phone.cleaner.booster.app.R;

import app.ads.SizeUtil;
import app.cleaner.scan.FileType;
import app.cleaner.type.CleanCategory;
import app.clean.model.path.CleanGroupNode;
import app.clean.model.path.Cleanable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class CleanAdapter extends BaseExpandableRecyclerViewAdapter<CleanGroupNode, Cleanable, GroupVH, ChildVH> {

    private CleanCategory mType;
    private List<CleanGroupNode> mList;


    /**
     * The caller's list is copied into a new ArrayList, so later changes to that list do not reach
     * the adapter; a null list leaves the adapter with no groups.
     */
    public CleanAdapter(CleanCategory type, List<CleanGroupNode> list) {
        mType = type;
        mList = new ArrayList<>();
        if (list == null) return;
        mList.addAll(list);
    }

    private boolean isPicture(String str) {
        if (TextUtils.isEmpty(str)) return false;
        File file = new File(str);
        if (!file.exists()) return false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded to tell whether the file is an image
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.toString(), options);
        // Files the decoder cannot read as images leave these fields non-positive, so only
        // recognised image files count as pictures.
        return options.outHeight > 0 && options.outWidth > 0;
    }

    /**
     * Only the text after the last dot is compared, case-sensitively, and the file is never
     * checked for existence: "a/clip.mp4" matches, while "a/clip.MP4" and "a/clip.mkv" do not.
     */
    private boolean isVideo(String file) {
        if (TextUtils.isEmpty(file)) return false;
        String[] videoExtensions = {"mp4", "avi", "wmv", "mpeg", "m4v", "flv", "rmvb", "3gp", "vob"};
        String[] fields = file.split("\\.");
        String lastFields = fields[fields.length - 1];
        if (!Arrays.asList(videoExtensions).contains(lastFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    public void updateData(List<CleanGroupNode> list) {
        // The old groups are dropped first, so a null or empty list leaves an empty adapter rather
        // than the previous data.
        mList.clear();
        if (list == null || list.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        mList.addAll(list);
        // Junk groups stay as the base adapter has them; for every other category each expandable
        // group is opened so its children show right away.
        if (mType != CleanCategory.JUNK_CLEAN) {
            for (CleanGroupNode data : list) {
                if (data.isExpandable()) {
                    expandGroup(data);
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public CleanGroupNode getGroupItem(int groupPosition) {
        // groupPosition must lie between 0 and getGroupCount() - 1.
        return mList.get(groupPosition);
    }

    @Override
    public void onBindChildViewHolder(ChildVH childViewholder, CleanGroupNode groupNode, Cleanable childItem, int childPosition) {
        if (childItem == null) {
            return;
        }
        // Empty files get no icon, and the full path is shown instead of a label, shortened in the
        // middle so both its start and the file name stay visible.
        if (groupNode.getType() == FileType.EMPTY_FILES) {
            childViewholder.mIvIcon.setVisibility(View.GONE);
            childViewholder.mTvName.setText(childItem.getPath());
            childViewholder.mTvName.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        } else {
            childViewholder.mIvIcon.setVisibility(View.VISIBLE);
            childViewholder.mTvSize.setVisibility(View.VISIBLE);
            childViewholder.mTvName.setEllipsize(TextUtils.TruncateAt.END);

            if (childItem.getLabel() != null) {
                childViewholder.mTvName.setText(childItem.getLabel());
            }

            // Holders are recycled, so a Picasso load still pending for this ImageView from an
            // earlier row is cancelled first; otherwise it could finish later and overwrite the
            // icon chosen here.
            Picasso.get().cancelRequest(childViewholder.mIvIcon);
            if (childItem.getIcon() != null) {
                childViewholder.mIvIcon.setImageDrawable(childItem.getIcon());
            } else if (isVideo(childItem.getPath())) {
                // Video thumbnails are built straight from the file at mini size; image files go
                // through Picasso instead, scaled to fit inside the view.
                childViewholder.mIvIcon.setImageBitmap(ThumbnailUtils.createVideoThumbnail(childItem.getPath(), MediaStore.Images.Thumbnails.MINI_KIND));
            } else if (isPicture(childItem.getPath())) {
                Picasso.get().load(new File(childItem.getPath())).fit().centerInside()
                        .into(childViewholder.mIvIcon);
            } else {
                childViewholder.mIvIcon.setImageResource(R.drawable.ic_file);
            }
        }

        // The two parts returned by formatSizeScaled are joined with no separator and placed into
        // the child size string resource.
        String[] sumSize = SizeUtil.formatSizeScaled(childItem.getSize());
        String size = sumSize[0] + sumSize[1];
        childViewholder.mTvSize.setText(String.format(childViewholder.mTvSize.getResources().getString(R.string.clean_child_size_text), size));
        childViewholder.mIvSelectStatus.setImageResource(childItem.isEnabled() ? R.drawable.ic_selected : R.drawable.ic_unselect);
    }

    @Override
    public void onBindGroupViewHolder(GroupVH groupViewHolder, CleanGroupNode group, boolean isExpand, int groupPosition) {
        if (group == null) return;

        if (group.getLabel() != null) {
            groupViewHolder.mTvName.setText(group.getLabel());
        }

        // The group size string receives getSize first and getSumSize second, each formatted
        // adaptively and joined in the same way.
        String[] size = SizeUtil.formatSizeAdaptive(group.getSize());
        String[] sumSize = SizeUtil.formatSizeAdaptive(group.getSumSize());
        String showSize = size[0] + size[1];
        String sum = sumSize[0] + sumSize[1];
        groupViewHolder.mTvSize.setText(String.format(groupViewHolder.mTvSize.getResources().getString(R.string.clean_group_size_text), showSize, sum));

        groupViewHolder.mIvSelectStatus.setImageResource(group.isEnabled() ? R.drawable.ic_selected : R.drawable.ic_unselect);

        // Expanded groups show ic_unexpanded and collapsed ones show ic_expand, the same mapping
        // GroupVH applies when the expand state changes.
        groupViewHolder.mIvIndicator.setImageResource(isExpand ? R.drawable.ic_unexpanded : R.drawable.ic_expand);
        groupViewHolder.setStatusView(groupViewHolder.mIvSelectStatus);
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parentViewGroup, int childViewType) {
        LayoutInflater inflater = LayoutInflater.from(parentViewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the root's layout params are applied.
        View propertyView = inflater.inflate(R.layout.listitem_child, parentViewGroup, false);
        return new ChildVH(propertyView);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parentViewGroup, int groupViewType) {
        LayoutInflater inflater = LayoutInflater.from(parentViewGroup.getContext());
        View pathTagView = inflater.inflate(R.layout.listitem_group, parentViewGroup, false);
        return new GroupVH(pathTagView);
    }

}
