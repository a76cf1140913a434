package cm.base.component;

import androidx.fragment.app.Fragment;

import app.stats.Analytics;

/**
 * Base fragment class with auto logging number of sessions
 */
public abstract class CMSessionFragment extends Fragment {
   /**
    * Start timestamp in milliseconds; zero means no session is open.
    */
   private long mSessionTime = 0;

   @Override
   public void onStart() {
      super.onStart();
      mSessionTime = System.currentTimeMillis();
   }

   @Override
   public void onStop() {
      super.onStop();
      // Only subclasses log; each onStart/onStop pair logs at most one duration.
      if (CMSessionFragment.class == getClass()) return;
      if (mSessionTime > 0L) {
         long duration = System.currentTimeMillis() - mSessionTime;
         if (duration > 0L) {
            mSessionTime = 0L;
            Analytics.logDuration(getClass().getName(), duration);
            Analytics.send();
         }
      }
   }
}
