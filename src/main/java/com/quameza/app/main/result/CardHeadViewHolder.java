/*
 * Wraps the prebuilt header view; the adapter binds nothing into it.
 */
package com.quameza.app.main.result;

import android.view.View;

import androidx.annotation.NonNull;

public class CardHeadViewHolder extends BaseCompleteViewHolder {
    public CardHeadViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
