/*
 * Minimal RecyclerView view holder that only wraps an item view; BoostViewHolder extends it.
 */
package com.quameza.app.main.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
