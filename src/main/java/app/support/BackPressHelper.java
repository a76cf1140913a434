package app.support;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Hands a back press down a fragment's children: the top visible child that consumes it wins,
 * else the child back stack is popped.
 */
public class BackPressHelper {

    /**
     * @return true when a child fragment or the child back stack consumed the press.
     */
    public static boolean handleBackPress(Fragment fragment) {
        FragmentManager fm = fragment.getChildFragmentManager();
        List<Fragment> children = fm.getFragments();
        // Goes from the last added fragment down, so the topmost child is asked first. Hidden or
        // detached children are skipped.
        for (int i = children.size() - 1; i >= 0; i--) {
            Fragment child = children.get(i);
            if (child.isVisible() && child instanceof OnBackPressListener
                    && ((OnBackPressListener) child).onBackPressed()) {
                return true;
            }
        }
        if (fm.getBackStackEntryCount() > 0) {
            // The pop is queued rather than run at once, yet the press already counts as consumed.
            fm.popBackStack();
            return true;
        }
        return false;
    }
}
