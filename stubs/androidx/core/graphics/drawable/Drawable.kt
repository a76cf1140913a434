// Stand-in for androidx.core:core-ktx's Drawable.toBitmap (core-ktx is not served by a reachable registry).
package androidx.core.graphics.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable && bitmap != null) return bitmap
    val w = if (intrinsicWidth > 0) intrinsicWidth else 1
    val h = if (intrinsicHeight > 0) intrinsicHeight else 1
    val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val old = copyBounds()
    setBounds(0, 0, w, h)
    draw(Canvas(out))
    bounds = old
    return out
}
