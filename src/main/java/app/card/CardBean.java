/*
 * Holds the display data for one result card: texts, two drawable resource ids, the category it
 * stands for and a resolved color. DefaultCardProvider fills the texts, icon and type in
 * buildCard, then the left drawable and color in setCardStyle. The fields are public and can also
 * be reached through plain getters and setters.
 */
package app.card;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import app.cleaner.type.CleanCategory;

public class CardBean {

    public String title;
    public String content;
    @DrawableRes
    public int leftDrawable;
    @DrawableRes
    public int iconRes;
    public String buttonText;
    public CleanCategory type;
    /**
     * Holds a resolved ARGB value, not a color resource id; setCardStyle converts the resource
     * through Resources.getColor before storing it here.
     */
    @ColorInt
    public int color;

    public int getLeftDrawable() {
        return leftDrawable;
    }

    public void setLeftDrawable(int leftDrawable) {
        this.leftDrawable = leftDrawable;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getColor() {
        return color;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CleanCategory getType() {
        return type;
    }

    public void setType(CleanCategory type) {
        this.type = type;
    }
}
