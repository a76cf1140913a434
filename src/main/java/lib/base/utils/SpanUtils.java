package lib.base.utils;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Span helpers for texts that carry links.
 */
public class SpanUtils {

    /**
     * Makes the first occurrence of text in sp a link in the given colour that runs onClick; a text
     * not found in sp leaves it unchanged.
     */
    public static void setClickableSpan(Spannable sp, int color, String text, Runnable onClick) {
        // Only the first occurrence becomes the link, covering exactly text.length() characters
        // from it.
        int start = sp.toString().indexOf(text);
        if (start < 0) return;
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Without a call to super, ClickableSpan's default link colour and underline are
                // not applied; only the given colour is.
                ds.setColor(color);
            }
        }, start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
