/*
 * Looks up the views of one card row once, when the row is inflated. The adapter's bind step can
 * then set the icon, texts, colors and click handling without repeated searches.
 */
package com.quameza.app.main.result;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.sup.phone.cleaner.booster.app.R;

public class CardViewHolder extends BaseCompleteViewHolder {

    public FrameLayout flIconContainer;
    public ImageView ivIcon;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvExecute;
    public CardView mCardView;

    public CardViewHolder(@NonNull View itemView) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.iv_icon);
        flIconContainer = itemView.findViewById(R.id.fl_icon_container);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvExecute = itemView.findViewById(R.id.tv_execute);
        // The adapter attaches the click listener to this card view, so a tap anywhere on the card
        // triggers the item click.
        mCardView = itemView.findViewById(R.id.cardView);
    }
}
