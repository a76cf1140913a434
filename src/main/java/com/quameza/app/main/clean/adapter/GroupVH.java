/*
 * Holds the views of one group row and swaps the indicator icon when the expand state changes:
 * ic_unexpanded while expanding, ic_expand otherwise, matching the mapping both adapters use when
 * binding.
 */
package com.quameza.app.main.clean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.view.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.sup.phone.cleaner.booster.app.R;

public class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {

    public ImageView mIvIndicator;
    public TextView mTvName;
    public ImageView mIvSelectStatus;
    public View mViewLine;
    public TextView mTvSize;

    /**
     * Each view is found once, when the holder is created, and reused on every rebind.
     */
    public GroupVH(View itemView) {
        super(itemView);
        mIvIndicator = itemView.findViewById(R.id.iv_indicator);
        mTvName = itemView.findViewById(R.id.tv_name);
        mIvSelectStatus = itemView.findViewById(R.id.iv_select_status);
        mViewLine = itemView.findViewById(R.id.view_line);
        mTvSize = itemView.findViewById(R.id.tv_size);
    }

    @Override
    public void onExpandStatusChanged(RecyclerView.Adapter relatedAdpater, boolean expanding) {
        mIvIndicator.setImageResource(expanding ? R.drawable.ic_unexpanded : R.drawable.ic_expand);
    }
}
