/*
 * Feeds the result page's RecyclerView a list in which real cards are CardBean entries and the
 * header and ad slot are null placeholders, told apart by position. The activity builds the
 * adapter with its cards, calls addAD to insert the ad placeholder, and later calls addHeaderView
 * to put the header in front. That header call shifts every recorded ad position by one, so
 * binding still finds the ad row. Each ad row bind starts the ad view at the recorded position
 * until a start succeeds, tracking success per key in a map that addAD and onBindViewHolder share.
 */
package com.quameza.app.main.result;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sup.phone.cleaner.booster.app.R;

import ads.callback.AdProvider;
import ads.mediation.MediationManager;
import app.ads.AdLayoutUtil;
import app.card.CardBean;
import app.cleaner.type.CleanCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardAdapter extends RecyclerView.Adapter<BaseCompleteViewHolder> {

    public OnCardItemClickListener mCardItemClickListener;

    private static final int VALUE_INT_AD_ITEM_TYPE = 0;
    private static final int VALUE_INT_CLEANER_ITEM_TYPE = 1;
    private static final int VALUE_INT_HEADER_TYPE = 2;
    private static final int VALUE_INT_VIRUS_TYPE = 3;
    private static final int VALUE_INT_WIFI_TYPE = 4;


    /**
     * Adapter-owned list in which null entries mark the header and ad rows, so a list index always
     * equals the adapter position.
     */
    private List<CardBean> mCardItemList;
    private boolean mHasHeader;
    private View mHeaderView;
    private AdProvider mIMediationMgr;
    /**
     * Set from addAD's result argument; while true, every ad row bind ends by asking the provider
     * to destroy ads.
     */
    private boolean mIsNeedStopRefresh;
    /**
     * Per ad key, whether startViewAdRefresh has already returned true, so later binds stop
     * restarting it.
     */
    private Map<String, Boolean> mAdResult;
    /**
     * Per ad key, the adapter position of its placeholder row, or -1 while it is unplaced.
     */
    private Map<String, Integer> mAdPosition;

    public CardAdapter(List<CardBean> cardItemList) {
        mHeaderView = null;
        mCardItemList = new ArrayList<>();
        mHasHeader = false;
        // Copying keeps the placeholder inserts out of the caller's list, so the size the activity
        // later passes to addAD still counts only cards.
        mCardItemList.addAll(cardItemList);
        mIMediationMgr = MediationManager.getService(AdProvider.class);
        mAdResult = new HashMap<>();
        mAdPosition = new HashMap<>();
        mAdResult.put("view_ad_result", false);
        // With -1, no bound position matches the ad check until addAD records a real one.
        mAdPosition.put("view_ad_result", -1);

    }

    /**
     * An empty key gives -1, so nothing is inserted. The result-view key goes right after the
     * header (1), or at the top (0) when there is no header. Any other key gets 0.
     */
    private int getAdPositionFromAdKey(final int max, String key) {
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        if (TextUtils.equals(key, "view_ad_result")) {
            return hasHeader() ? 1 : 0;
        }
        return 0;
    }

    /**
     * The recorded position is computed from the header state at call time; a header added later
     * shifts it by one in addHeaderView.
     */
    public void addAD(int totalCardCount, String key, boolean result) {
        mIsNeedStopRefresh = result;
        int position = getAdPositionFromAdKey(totalCardCount, key);
        if (position >= 0) {
            mAdPosition.put(key, position);
            addAD(position);
        }
    }

    public void addHeaderView(View view) {
        mHasHeader = true;
        mHeaderView = view;
        // The null at index 0 becomes the header row through getItemViewType, and every existing
        // row moves down one.
        mCardItemList.add(0, null);
        // Keeps the ad row findable at bind time: an ad recorded at 0 before the header becomes 1,
        // while -1 stays unplaced.
        mAdPosition.replaceAll((key, position) -> position >= 0 ? position + 1 : position);
        this.notifyDataSetChanged();
    }

    public interface OnCardItemClickListener {
        void onCardItemClick(CleanCategory cleanerType);
    }

    @Override
    public int getItemCount() {
        return mCardItemList == null ? 0 : mCardItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a header and an ad, the list [null, null, card, card] gives the header at
        // 0, the ad at 1, and cards at 2 and 3.
        if (mCardItemList.get(position) != null) {
            return VALUE_INT_CLEANER_ITEM_TYPE;
        }
        if (hasHeader() && position == 0) {
            return VALUE_INT_HEADER_TYPE;
        }
        return VALUE_INT_AD_ITEM_TYPE;
    }

    public boolean hasHeader() {
        return mHasHeader;
    }

    public void setOnCardItemClickListener(OnCardItemClickListener onCardItemClickListener) {
        mCardItemClickListener = onCardItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCompleteViewHolder baseCompleteViewHolder, int i) {
        // The activity fills the header view before inserting it, so there is nothing to bind
        // here.
        if (hasHeader() && i == 0) {
            // header
        } else if (baseCompleteViewHolder instanceof CardViewHolder) {
            if (mCardItemList != null && mCardItemList.size() > 0 && mCardItemList.get(i) != null) {
                CardViewHolder cardViewHolder = (CardViewHolder) baseCompleteViewHolder;

                final CardBean currentCard = mCardItemList.get(i);
                cardViewHolder.flIconContainer.setBackgroundResource(currentCard.getLeftDrawable());
                cardViewHolder.tvExecute.setTextColor(currentCard.getColor());

                cardViewHolder.ivIcon.setImageResource(currentCard.getIconRes());

                cardViewHolder.tvTitle.setText(currentCard.getTitle());
                cardViewHolder.tvContent.setText(currentCard.getContent());
                cardViewHolder.tvExecute.setText(currentCard.getButtonText());
                // Set on each bind, so a recycled holder reports the card it now shows rather than
                // an earlier one.
                cardViewHolder.mCardView.setOnClickListener(view -> {
                    if (mCardItemClickListener != null) {
                        mCardItemClickListener.onCardItemClick(currentCard.getType());
                    }
                });

            }
        } else {
            // The casts to Activity require the RecyclerView to sit directly in an Activity
            // context, because the provider calls take an Activity.
            AdCardViewHolder adCardViewHolder = (AdCardViewHolder) baseCompleteViewHolder;
            // Starts the ad only at the recorded position, and only until a start returns true. A
            // false result is stored, so the next bind of that row tries again.
            if (i == mAdPosition.get("view_ad_result") && !mAdResult.get("view_ad_result")) {
                boolean res_ads = mIMediationMgr.startViewAdRefresh((Activity) adCardViewHolder.itemView.getContext(),
                        adCardViewHolder.mFlAdContainer, "view_ad_result", "complete_create",
                        "complete_create", AdLayoutUtil.getBigCardLayouts());
                mAdResult.put("view_ad_result", res_ads);
            }
            if (mIsNeedStopRefresh) {
                mIMediationMgr.destroyAd((Activity) adCardViewHolder.itemView.getContext());
            }
        }
    }

    @NonNull
    @Override
    public BaseCompleteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case VALUE_INT_AD_ITEM_TYPE:
                View adView = inflater.inflate(R.layout.completepage_ad_item_layout, viewGroup, false);
                return new AdCardViewHolder(adView);
            case VALUE_INT_HEADER_TYPE:
                // Every header holder wraps the single mHeaderView instance that the activity
                // built.
                return new CardHeadViewHolder(mHeaderView);
            default:
                View view = inflater.inflate(R.layout.item_complete_card, viewGroup, false);
                return new CardViewHolder(view);
        }
    }

    public void addAD(int index) {
        // An index equal to the size appends at the end; a larger index inserts nothing.
        if (mCardItemList != null && mCardItemList.size() >= index) {
            mCardItemList.add(index, null);
            notifyItemInserted(index);
        }
    }

    public void destroy() {
    }
}
