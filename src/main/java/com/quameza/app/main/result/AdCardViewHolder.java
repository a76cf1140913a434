/*
 * Holds one ad slot row, keeping the card container that CardAdapter hands to the ad provider for
 * rendering.
 */
package com.quameza.app.main.result;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.sup.phone.cleaner.booster.app.R;

public class AdCardViewHolder extends BaseCompleteViewHolder {

    public CardView mFlAdContainer;

    public AdCardViewHolder(@NonNull View itemView) {
        super(itemView);
        mFlAdContainer = itemView.findViewById(R.id.completepage_ad_container_fl);
    }

}
