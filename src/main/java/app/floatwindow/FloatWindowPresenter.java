/*
 * Shows a full-screen floating window that spins the icons of the given group items. When the spin
 * finishes or the close button is tapped, it opens DeepBoostActivity. show() builds the window
 * through the e_2 builder, tags it with the current time and fetches it back by that tag. It then
 * wires a RotateIconView and a close button inside it, with icons shrunk by scaleIcon and the
 * height taken from getScreenHeight. hide() delegates to e_2 and passes no tag.
 */
package app.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import cm.base.base.im.CMObserver;

import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.view.RotateIconView;
import com.sup.phone.cleaner.booster.app.R;

import app.locator.ServiceLocator;
import app.clean.model.group.GroupItem;
import app.lifecycle.ScreenUtil;
import app.stats.DisplayUtil;

import f.u.a.e_2;
import f.u.a.f_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FloatWindowPresenter extends CMObserver implements FloatWindowContract {
    /**
     * Turns an app icon into a 50 dp square bitmap drawable. From Android O, a BitmapDrawable's
     * bitmap is reused and an AdaptiveIconDrawable is drawn at its intrinsic size onto a new
     * ARGB_8888 bitmap. Before O, the icon is cast to BitmapDrawable. Any exception, such as a
     * failed cast or scale, returns null.
     */
    public static Drawable scaleIcon(Context context, Drawable appIcon) {
        try {
            Bitmap image = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (appIcon instanceof BitmapDrawable) {
                    BitmapDrawable bd = (BitmapDrawable) appIcon;
                    image = bd.getBitmap();
                } else if (appIcon instanceof AdaptiveIconDrawable) {
                    AdaptiveIconDrawable adaptiveIcon = (AdaptiveIconDrawable) appIcon;
                    Drawable drawable = adaptiveIcon;
                    image = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(image);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
            } else {
                BitmapDrawable bd = (BitmapDrawable) appIcon;
                image = bd.getBitmap();
            }
            int wh = DisplayUtil.dp2px(context, 50.0F);
            Bitmap scaledImage = Bitmap.createScaledBitmap(image, wh, wh, true);
            return new BitmapDrawable(context.getResources(), scaledImage);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Prefers the real display height, which counts system bars, by calling Display.getRealMetrics
     * through reflection. If that throws, it falls back to ScreenUtil's screen height plus the
     * navigation bar height. With a null activity the first call throws, and the result stays 0.
     */
    public final int getScreenHeight(Activity activity) {
        int realHeight = 0;
        try {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);

            realHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                realHeight = ScreenUtil.getScreenHeight(activity) + ScreenUtil.getNavigationBarHeight(activity);
            }
        }
        return realHeight;
    }

    @Override
    public void hide() {
        e_2.c();
    }

    @Override
    public void show(Activity activity, @LayoutRes int resId, List<GroupItem> itemList) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        // The timestamp tag links the window built below to the e_2.d lookup that follows.
        String tag = String.valueOf(System.currentTimeMillis());
        Context context = ServiceLocator.getContext();
        // The builder values are passed through unchanged; only the layout comes from the
        // arguments, and the height is measured from the activity.
        e_2.e(context)
                .h(resId)
                .i(0, 1.0f)
                .d(getScreenHeight(activity))
                .e(0)
                .b(1536)
                .c(119)
                .g(tag)
                .a();
        f_2 floatView = e_2.d(tag);
        if (floatView == null) {
            return;
        } 
        View floatView1 = floatView.b();
        floatView1.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        RotateIconView riv = (RotateIconView) floatView1.findViewById(R.id.riv);
        ImageView ivClose = (ImageView) floatView1.findViewById(R.id.iv_close);
        List<Drawable> drawableList = new ArrayList<>();
        // itemList must not be null. Icons for which scaleIcon returns null are dropped, so the
        // spinner may get fewer drawables than there are items.
        for (int i = 0; i < itemList.size(); i++) {
            GroupItem groupItem = itemList.get(i);
            Drawable drawable = scaleIcon(activity, groupItem.getIcon());
            if (drawable != null) {
                drawableList.add(drawable);
            }
        }
        riv.setDrawableList(drawableList);
        riv.beginRotate();
        // Both exits launch DeepBoostActivity and then stop the rotation; the finished animation
        // passes true and the close button passes false.
        riv.setAnimListener(() -> {
            DeepBoostActivity.launchFromFloatWindow(activity, true);
            riv.cancelRotate();
        });

        ivClose.setOnClickListener(v -> {
            DeepBoostActivity.launchFromFloatWindow( activity, false);
            riv.cancelRotate();
        });
        floatView.d(false);
        floatView.e();
    }
}
