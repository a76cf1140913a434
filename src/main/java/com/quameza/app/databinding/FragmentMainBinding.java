/*
 * Binds the fragment_main layout. Its ScrollView root holds thirteen cards of two custom card
 * types, an ad container, five linear rows, five spaces, three category labels and an included
 * card layout. The inflate overloads build the tree and pass it to bind, which looks up all 28
 * required children in a fixed order. The included layout is wrapped in its own
 * LayoutMainCardBinding, and everything goes to the private constructor. Any absent child ends
 * bind with an exception naming its ID, so a returned instance has every directly looked-up view
 * set.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quameza.app.view.MainLongCard;
import com.quameza.app.view.MainRectCard;
import com.sup.phone.cleaner.booster.app.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MainRectCard card1;

  @NonNull
  public final MainLongCard card10;

  @NonNull
  public final MainLongCard card11;

  @NonNull
  public final MainLongCard card12;

  @NonNull
  public final MainLongCard card13;

  @NonNull
  public final MainRectCard card2;

  @NonNull
  public final MainRectCard card3;

  @NonNull
  public final MainRectCard card4;

  @NonNull
  public final MainRectCard card5;

  @NonNull
  public final MainRectCard card6;

  @NonNull
  public final MainRectCard card7;

  @NonNull
  public final MainLongCard card8;

  @NonNull
  public final MainLongCard card9;

  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * Holds the binding of the included card layout rather than a plain view, so that layout's views
   * are reached through this nested object's own fields.
   */
  @NonNull
  public final LayoutMainCardBinding layoutMainCard;

  @NonNull
  public final LinearLayoutCompat ll1;

  @NonNull
  public final LinearLayoutCompat ll2;

  @NonNull
  public final LinearLayoutCompat ll3;

  @NonNull
  public final LinearLayoutCompat ll4;

  @NonNull
  public final LinearLayoutCompat ll5;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space space5;

  @NonNull
  public final TextView tvCategories1;

  @NonNull
  public final TextView tvCategories2;

  @NonNull
  public final TextView tvCategories3;

  /**
   * Takes the root plus 28 children in the same name order bind uses. The arguments are
   * positional, so swapping two of the same type, such as two MainRectCard values, would still
   * compile and silently misassign the fields.
   */
  private FragmentMainBinding(@NonNull ScrollView rootView, @NonNull MainRectCard card1,
      @NonNull MainLongCard card10, @NonNull MainLongCard card11, @NonNull MainLongCard card12,
      @NonNull MainLongCard card13, @NonNull MainRectCard card2, @NonNull MainRectCard card3,
      @NonNull MainRectCard card4, @NonNull MainRectCard card5, @NonNull MainRectCard card6,
      @NonNull MainRectCard card7, @NonNull MainLongCard card8, @NonNull MainLongCard card9,
      @NonNull FrameLayout flAdContainer, @NonNull LayoutMainCardBinding layoutMainCard,
      @NonNull LinearLayoutCompat ll1, @NonNull LinearLayoutCompat ll2,
      @NonNull LinearLayoutCompat ll3, @NonNull LinearLayoutCompat ll4,
      @NonNull LinearLayoutCompat ll5, @NonNull Space space1, @NonNull Space space2,
      @NonNull Space space3, @NonNull Space space4, @NonNull Space space5,
      @NonNull TextView tvCategories1, @NonNull TextView tvCategories2,
      @NonNull TextView tvCategories3) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card10 = card10;
    this.card11 = card11;
    this.card12 = card12;
    this.card13 = card13;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.card7 = card7;
    this.card8 = card8;
    this.card9 = card9;
    this.flAdContainer = flAdContainer;
    this.layoutMainCard = layoutMainCard;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.tvCategories1 = tvCategories1;
    this.tvCategories2 = tvCategories2;
    this.tvCategories3 = tvCategories3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and parent is used only for layout params. When
    // attachToParent is true, addView runs on parent and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in sorted name order, which puts card_10 through card_13 before card_2. If
    // card_2 and card_10 were both absent, the break happens at card_10 first and the message
    // names card_10.
    missingId: {
      id = R.id.card_1;
      // findViewById casts to the declared type at this assignment. A view with this ID that is
      // not a MainRectCard therefore throws ClassCastException instead of breaking out to the
      // missing-ID message.
      MainRectCard card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card_10;
      MainLongCard card10 = rootView.findViewById(id);
      if (card10 == null) {
        break missingId;
      }

      id = R.id.card_11;
      MainLongCard card11 = rootView.findViewById(id);
      if (card11 == null) {
        break missingId;
      }

      id = R.id.card_12;
      MainLongCard card12 = rootView.findViewById(id);
      if (card12 == null) {
        break missingId;
      }

      id = R.id.card_13;
      MainLongCard card13 = rootView.findViewById(id);
      if (card13 == null) {
        break missingId;
      }

      id = R.id.card_2;
      MainRectCard card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card_3;
      MainRectCard card3 = rootView.findViewById(id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card_4;
      MainRectCard card4 = rootView.findViewById(id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card_5;
      MainRectCard card5 = rootView.findViewById(id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.card_6;
      MainRectCard card6 = rootView.findViewById(id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.card_7;
      MainRectCard card7 = rootView.findViewById(id);
      if (card7 == null) {
        break missingId;
      }

      id = R.id.card_8;
      MainLongCard card8 = rootView.findViewById(id);
      if (card8 == null) {
        break missingId;
      }

      id = R.id.card_9;
      MainLongCard card9 = rootView.findViewById(id);
      if (card9 == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.layout_main_card;
      // Looked up as a plain View because it is only handed to LayoutMainCardBinding.bind below,
      // not stored itself.
      View layoutMainCard = rootView.findViewById(id);
      if (layoutMainCard == null) {
        break missingId;
      }
      // The nested bind runs before ll_1 and the later IDs are checked. Anything it throws
      // propagates out unchanged and skips the missing-ID message below.
      LayoutMainCardBinding binding_layoutMainCard = LayoutMainCardBinding.bind(layoutMainCard);

      id = R.id.ll_1;
      LinearLayoutCompat ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayoutCompat ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayoutCompat ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayoutCompat ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayoutCompat ll5 = rootView.findViewById(id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_3;
      Space space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space_4;
      Space space4 = rootView.findViewById(id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.space_5;
      Space space5 = rootView.findViewById(id);
      if (space5 == null) {
        break missingId;
      }

      id = R.id.tv_categories_1;
      TextView tvCategories1 = rootView.findViewById(id);
      if (tvCategories1 == null) {
        break missingId;
      }

      id = R.id.tv_categories_2;
      TextView tvCategories2 = rootView.findViewById(id);
      if (tvCategories2 == null) {
        break missingId;
      }

      id = R.id.tv_categories_3;
      TextView tvCategories3 = rootView.findViewById(id);
      if (tvCategories3 == null) {
        break missingId;
      }

      // The root is cast only after all 28 lookups succeed. A non-ScrollView root therefore
      // surfaces as ClassCastException, or as a missing-ID error if a child was absent first.
      return new FragmentMainBinding((ScrollView) rootView, card1, card10, card11, card12, card13,
          card2, card3, card4, card5, card6, card7, card8, card9, flAdContainer,
          binding_layoutMainCard, ll1, ll2, ll3, ll4, ll5, space1, space2, space3, space4, space5,
          tvCategories1, tvCategories2, tvCategories3);
    }
    // id still holds the first ID that failed. getResourceName turns it into the full
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
