/*
 * Wraps a fixed list of fragments in a pager adapter whose page count and pages come straight from
 * that list.
 */
package cm.logic.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

fun createFragmentAdapter(
    fragmentManager: FragmentManager,
    behavior: Int,
    list: List<Fragment>
): FragmentPagerAdapter {
    return object : FragmentPagerAdapter(fragmentManager, behavior) {
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Fragment {
            // A position outside 0 until list.size throws an IndexOutOfBoundsException.
            return list[position]
        }
    }
}
