/*
 * Fragment able to remove itself from its parent manager, even after state saving.
 */
package com.quameza.app.utils

import androidx.fragment.app.Fragment

class StoragePermissionFragment : Fragment() {


    private fun removeThis() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
