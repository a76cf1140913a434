package common.base.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Styles the first occurrence of a word inside a text; a word the text does not hold is left alone.
 */
public class SpanHelper {

    /** Highlights the word in the theme's accent colour, with the given Typeface style (1 = bold). */
    public static void setColorSpan(Spannable text, Context context, String word, int style) {
        // Only the first match is styled. A null or empty word finds nothing, so the text is left
        // unchanged.
        int start = indexOf(text, word);
        if (start < 0) return;
        // The colour comes from the context's theme; 0xFF2196F3 is used where the theme gives no
        // colorAccent.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, 0xFF2196F3);
        // Recycled once the colour is read; the TypedArray is not touched after this.
        a.recycle();
        text.setSpan(new ForegroundColorSpan(color), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(style), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Sets the word's text size in dp. */
    public static void setSizeSpan(Spannable text, String word, int sizeDp) {
        int start = indexOf(text, word);
        if (start < 0) return;
        // The true flag makes sizeDp density-independent pixels rather than raw pixels.
        text.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * -1 both for a null or empty word and for a word the text does not hold.
     */
    private static int indexOf(Spannable text, String word) {
        return TextUtils.isEmpty(word) ? -1 : text.toString().indexOf(word);
    }
}
