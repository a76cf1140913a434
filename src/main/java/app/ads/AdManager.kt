/*
 * Holds the app's ad state and builds the cancel dialogs shown when a user leaves a scan or clean
 * flow. Ads are shown by looking up AdProvider from MediationManager and handing it the activity,
 * key and scene. Each cancel dialog first logs a show event, then picks its text by style and
 * category. Its exit button logs an exit event before running the exit action, which by default
 * shows a page ad and finishes the activity.
 */
package app.ads

import androidx.appcompat.app.AppCompatActivity
import app.cleaner.type.CleanCategory
import app.report.event.ExitDialogTracker
import com.lorlerex.base.BaseActivity
import cm.logic.component.CMActivity
import com.quameza.app.dialog.CommonDoubleDialog
import com.sup.phone.cleaner.booster.app.R
import ads.callback.AdProvider
import ads.mediation.MediationManager
import app.stats.Prefs

object AdManager {
    /** Whether the first-start ad (page_ad_first) was shown, so the first result screen shows no other. */
    private var adShown = false

    /**
     * The flag lives only in memory, so it is false again whenever the process restarts.
     */
    fun setAdShown(shown: Boolean) {
        adShown = shown
    }

    fun isAdShown(): Boolean = adShown

    /** The first result screen (boost or skip) has been answered. */
    fun markFirstResultHandled() {
        // Unlike adShown, this flag is persisted through Prefs, so it survives restarts; nothing
        // here ever sets it back to false.
        Prefs.putBoolean("first_result_handled", true)
    }

    /**
     * The key defaults to "page_ad_result"; the result is whatever showPageAd returns.
     */
    fun showAd(
        activity: AppCompatActivity,
        adKey: String = "page_ad_result",
        showScene: String
    ): Boolean {
        // The provider is looked up again on every call rather than kept, and the Boolean from
        // showPageAd is passed through unchanged.
        return MediationManager.getService(AdProvider::class.java)
            .showPageAd(activity, adKey, showScene)
    }

    /** For Java callers: the continue action only, other arguments at their defaults. */
    @JvmStatic fun createCancelDialog(activity: BaseActivity<*>, type: CleanCategory, style: Int, size: Long, onContinue: (() -> Unit)?): CommonDoubleDialog? =
        createCancelDialog(activity, type, style, size, "animation", onContinue = onContinue)

    /**
     * 取消弹窗
     */
    @JvmStatic
    fun createCancelDialog(
        activity: CMActivity,
        type: CleanCategory,
        style: Int,
        size: Long,
        location: String = "animation",
        onExit: (() -> Unit)? = {
            showAd(activity, showScene = "scan_cancel")
            activity.finish()
        },
        onContinue: (() -> Unit)? = { }
    ): CommonDoubleDialog? {
        // The older screens (main.base.BaseActivity) come here too; both bases keep the entry in mFrom.
        val from = (activity as? BaseActivity<*>)?.mFrom ?: (activity as? com.quameza.app.main.base.BaseActivity)?.mFrom
        // from comes from whichever of the two base classes the activity is, and is null if it is
        // neither. The show event is sent before the style is checked, so a style other than 1, 2
        // or 3 still logs a show but gets no dialog.
        ExitDialogTracker.reportShow(from, type, location)

        // Every style builds a CommonDoubleDialog with the same title and exit button; they differ
        // in message and, for style 2, in the right button.
        when (style) {
            1 -> {
                // Style 1 uses the cancel_dialog_content2 message and passes no right-click
                // action, so onContinue is never run from this dialog.
                val dialog = CommonDoubleDialog(
                    activity,
                    title = AppStrings.getString(R.string.cancel_dialog_title),
                    content = AppStrings.getString(R.string.cancel_dialog_content2),
                    btLeft = AppStrings.getString(R.string.cancel_dialog_exit),
                    btRight = AppStrings.getString(R.string.cancel_dialog_continue),
                    onLeftClick = {
                        ExitDialogTracker.reportExit(from, type, location)
                        if (onExit != null) {
                            // Exit reports first, then runs onExit; passing null for onExit falls
                            // back to only finishing the activity.
                            onExit.invoke()
                        } else {
                            activity.finish()
                        }
                    }
                )
                dialog.show(true, false)
                return dialog
            }

            2 -> {
                // The first two elements returned by formatSizeAdaptive are joined into content1,
                // which fills the placeholder in the chosen message.
                val sizeArr = SizeUtil.formatSizeAdaptive(size)
                val content1 = sizeArr[0] + sizeArr[1]
                val rightText: String
                val content2: String
                // The six listed cleaning categories get the clean button and message; every other
                // category gets the boost ones.
                if (type == CleanCategory.JUNK_CLEAN
                    || type == CleanCategory.LARGE_FILE
                    || type == CleanCategory.EMPTY_FOLDER
                    || type == CleanCategory.YOUTUBE_CLEAN
                    || type == CleanCategory.WHATSAPP_CLEAN
                    || type == CleanCategory.TIKTOK_CLEAN
                    ) {
                    rightText = AppStrings.getString(R.string.cancel_dialog_clean)
                    // activity.getString with a format argument is used here instead of
                    // AppStrings, because the size has to be inserted.
                    content2 = activity.getString(R.string.cancel_dialog_content2_clean, content1)
                } else {
                    rightText = AppStrings.getString(R.string.cancel_dialog_boost)
                    content2 = activity.getString(R.string.cancel_dialog_content2_boost, content1)
                }

                // Only this style wires onRightClick; the call is null-safe, and the default
                // onContinue is an empty action.
                val dialog = CommonDoubleDialog(
                    activity = activity,
                    title = AppStrings.getString(R.string.cancel_dialog_title),
                    content = content2,
                    btLeft = AppStrings.getString(R.string.cancel_dialog_exit),
                    btRight = rightText,
                    onLeftClick = {
                        ExitDialogTracker.reportExit(from, type, location)
                        if (onExit != null) {
                            onExit.invoke()
                        } else {
                            activity.finish()
                        }
                    },
                    onRightClick = {
                        onContinue?.invoke()
                    }
                )
                dialog.show(true, false)
                return dialog
            }

            3 -> {
                // Style 3 differs from style 1 only in using cancel_dialog_content1 as its
                // message.
                val dialog = CommonDoubleDialog(
                    activity = activity,
                    title = AppStrings.getString(R.string.cancel_dialog_title),
                    content = AppStrings.getString(R.string.cancel_dialog_content1),
                    btLeft = AppStrings.getString(R.string.cancel_dialog_exit),
                    btRight = AppStrings.getString(R.string.cancel_dialog_continue),
                    onLeftClick = {
                        ExitDialogTracker.reportExit(from, type, location)
                        if (onExit != null) {
                            onExit.invoke()
                        } else {
                            activity.finish()
                        }
                    }
                )
                dialog.show(true, false)
                return dialog
            }
        }

        // Reached only for a style other than 1, 2 or 3.
        return null
    }

    @JvmStatic
    fun createScanCancelDialog(
        activity: BaseActivity<*>,
        type: CleanCategory,
        style: Int,
        size: Long,
        onContinue: (() -> Unit)?
    ): CommonDoubleDialog? {
        // The location is "scan" instead of "animation", and exit shows the "page_ad_scan" key
        // rather than the default "page_ad_result" before finishing.
        return createCancelDialog(activity, type, style, size, "scan", {
            showAd(activity, "page_ad_scan", "scan_cancel")
            activity.finish()
        }, onContinue)
    }
}
