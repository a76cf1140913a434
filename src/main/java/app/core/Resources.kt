/*
 * Looks up a resource by id through the Resources of the application held by AppContext, so
 * callers need no Context of their own.
 */
package app.core

import app.core2.AppContext

fun getStringRes(stringId: Int): String {
    return AppContext.getApplication().resources.getString(stringId)
}

fun getColorRes(id: Int): Int {
    return AppContext.getApplication().resources.getColor(id)
}
