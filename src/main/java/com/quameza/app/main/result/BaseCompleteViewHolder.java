/*
 * Shared parent type that lets one adapter create and bind card, header and ad rows.
 */
package com.quameza.app.main.result;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCompleteViewHolder extends RecyclerView.ViewHolder {

    public BaseCompleteViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
