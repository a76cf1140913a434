/*
 * Builds the card list. createCards walks the categories in order: buildCard fills the texts,
 * button label and icon for each category, then setCardStyle picks the left drawable and color by
 * the card's index. The same category can therefore look different depending on where it lands.
 * The result has one card per input entry, in input order, and its strings, drawables and colors
 * all come from the given Context's resources.
 */
package app.card;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.sup.phone.cleaner.booster.app.R;

import app.cleaner.type.CleanCategory;

import java.util.ArrayList;
import java.util.List;

public class DefaultCardProvider implements CardProvider {

    @Override
    public List<CardBean> createCards(List<CleanCategory> types, @NonNull Context c) {
        List<CardBean> list = new ArrayList<>();
        // The index i, not the category, is passed to setCardStyle, so styling is positional; an
        // empty list yields an empty result.
        for (int i = 0; i < types.size(); i++) {
            CleanCategory item = types.get(i);
            CardBean bean = buildCard(item, c);
            setCardStyle(i, bean, c);
            list.add(bean);
        }

        return list;
    }

    /**
     * 设置样式.
     *
     * @param position 卡片位置
     * @param function 要设置的卡片
     */
    public static void setCardStyle(int position, CardBean function, @NonNull Context c) {
        // Index mapping: 0 and 5 share style 5, 1 uses 6, 2 uses 4, 3 uses 1 and 4 uses 3. Any
        // other index, including 6 and above or a negative one, falls to style 2; for example the
        // seventh card (index 6) gets card_left_2 with color_card_2.
        int drawable = 0, color = 0;

        Resources resources = c.getResources();

        switch (position) {
            case 5:
                drawable = R.drawable.card_left_5;
                color = R.color.color_card_5;
                break;
            case 0:
                drawable = R.drawable.card_left_5;
                color = R.color.color_card_5;
                break;
            case 2:
                drawable = R.drawable.card_left_4;
                color = R.color.color_card_4;
                break;
            case 3:
                drawable = R.drawable.card_left_1;
                color = R.color.color_card_1;
                break;
            case 1:
                drawable = R.drawable.card_left_6;
                color = R.color.color_card_6;
                break;
            case 4:
                drawable = R.drawable.card_left_3;
                color = R.color.color_card_3;
                break;
            default:
                drawable = R.drawable.card_left_2;
                color = R.color.color_card_2;
                break;
        }

        function.setLeftDrawable(drawable);
        // The color resource is resolved here, so CardBean.color holds a final color value ready
        // for drawing.
        function.setColor(resources.getColor(color));
    }

    /**
     * Sets the type first, so a category outside the listed cases still returns a card with its
     * type set, but its title, content and button text stay null and its icon stays zero. A null
     * type throws NullPointerException at the switch.
     */
    public CardBean buildCard(CleanCategory type, @NonNull Context c) {
        CardBean card = new CardBean();
        card.setType(type);

        switch (type) {
            case JUNK_CLEAN:
                card.setTitle(c.getString(R.string.card_title_clean));
                card.setContent(c.getString(R.string.card_content_clean));
                // Every listed case uses this same button label resource; only the title, content
                // and icon differ per category.
                card.setButtonText(c.getString(R.string.card_content_go));
                card.setIconRes(R.drawable.ic_result_card_clean);
                break;
            case NOTIFICATION_CLEAN:
                card.setTitle(c.getString(R.string.card_title_notification_clean));
                card.setContent(c.getString(R.string.card_content_notification_clean));
                card.setButtonText(c.getString(R.string.card_content_go));
                card.setIconRes(R.drawable.ic_result_card_notification);
                break;
            case TEMPERATURE:
                card.setTitle(c.getString(R.string.card_title_temperature));
                card.setContent(c.getString(R.string.card_content_temperature));
                card.setButtonText(c.getString(R.string.card_content_go));
                card.setIconRes(R.drawable.ic_result_card_cool);
                break;
            case BATTERY:
                card.setTitle(c.getString(R.string.card_title_battery));
                card.setContent(c.getString(R.string.card_content_battery));
                card.setButtonText(c.getString(R.string.card_content_go));
                card.setIconRes(R.drawable.ic_result_card_battery);
                break;
            case MEMORY:
                card.setTitle(c.getString(R.string.card_title_booster));
                card.setContent(c.getString(R.string.card_content_booster));
                card.setButtonText(c.getString(R.string.card_content_go));
                card.setIconRes(R.drawable.ic_result_card_boost);
                break;
            case WIFI:
                card.setTitle(c.getString(R.string.card_title_wifi));
                card.setContent(c.getString(R.string.card_content_wifi));
                card.setButtonText(c.getString(R.string.card_content_go));
                card.setIconRes(R.drawable.ic_result_card_network);
                break;
            case ANTIVIRUS:
                card.setTitle(c.getString(R.string.card_title_antivirus));
                card.setContent(c.getString(R.string.card_content_antivirus));
                card.setButtonText(c.getString(R.string.card_content_go));
                card.setIconRes(R.drawable.ic_result_card_virus);
                break;
        }

        return card;
    }
}
