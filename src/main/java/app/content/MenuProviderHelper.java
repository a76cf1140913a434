package app.content;

import android.view.Menu;

import androidx.core.view.MenuProvider;

/**
 * Both menu callbacks ignore their arguments and do nothing.
 */
public final class MenuProviderHelper {
   // No-op.
   public static void onCreateMenu(final MenuProvider menuProvider, final Menu menu) {
   }

   // No-op.
   public static void onPrepareMenu(final MenuProvider menuProvider, final Menu menu) {
   }
}
