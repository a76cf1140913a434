/*
 * Contract for showing a floating window built from a layout and group items, and for hiding it.
 */
package app.floatwindow;

import android.app.Activity;

import androidx.annotation.LayoutRes;

import app.services2.BaseCallback;
import app.services2.BaseResult;

import app.clean.model.group.GroupItem;

import java.util.List;

public interface FloatWindowContract extends BaseResult, BaseCallback {
    void show(Activity activity, @LayoutRes int resId, List<GroupItem> itemList);

    void hide();
}
