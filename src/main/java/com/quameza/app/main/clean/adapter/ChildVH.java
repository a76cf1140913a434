/*
 * Holds the four views of one child row, looked up once from the inflated row layout so both
 * adapters can set the icon, name, size and select icon on every bind without repeated lookups.
 */
package com.quameza.app.main.clean.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sup.phone.cleaner.booster.app.R;

public class ChildVH extends RecyclerView.ViewHolder {

    public ImageView mIvIcon;
    public TextView mTvName;
    public TextView mTvSize;
    public ImageView mIvSelectStatus;

    public ChildVH(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_name);
        mIvIcon = itemView.findViewById(R.id.iv_icon);
        mTvSize = itemView.findViewById(R.id.tv_size);
        mIvSelectStatus = itemView.findViewById(R.id.iv_select_status);

    }
}
