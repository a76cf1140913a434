package app.menu;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Static adapters that forward to the SupportMenuItem and return the MenuItem it hands back, so
 * callers can chain.
 */
public final class MenuItemHelper {
   @NonNull
   public static MenuItem setContentDescription(final SupportMenuItem menuItem, final CharSequence contentDescription) {
      return menuItem.setContentDescription(contentDescription);
   }

   @NonNull
   public static MenuItem setTooltipText(final SupportMenuItem menuItem, final CharSequence tooltipText) {
      return menuItem.setTooltipText(tooltipText);
   }
}
