package cm.base.component;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.stats.Analytics;

/**
 * Base activity class with auto logging number of sessions
 */
public abstract class CMSessionActivity extends AppCompatActivity {
   /**
    * Start timestamp in milliseconds; zero means no session is open.
    */
   private long mSessionTime = 0;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Analytics.track("session");
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onStart() {
      super.onStart();
      mSessionTime = System.currentTimeMillis();
   }

   @Override
   public void onStop() {
      super.onStop();
      // Only subclasses log durations; the bare base class is skipped.
      if (CMSessionActivity.class == getClass()) return;
      if (mSessionTime > 0L) {
         long duration = System.currentTimeMillis() - mSessionTime;
         // A zero or negative duration from clock changes is not logged and leaves the timestamp
         // set.
         if (duration > 0L) {
            // Reset before logging so a second onStop without onStart logs nothing.
            mSessionTime = 0L;
            Analytics.logDuration(getClass().getName(), duration);
            Analytics.send();
         }
      }
   }
}
