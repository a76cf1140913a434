/*
 * Resolves string resources through ServiceLocator's context, for callers without one.
 */
package app.ads

import app.locator.ServiceLocator

object AppStrings {
    @JvmStatic
    fun getString(resId: Int): String {
        return ServiceLocator.getContext().getString(resId)
    }
}
