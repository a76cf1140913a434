// Shared part of the ad SDK stand-ins in stubs/ (AdMob, AppLovin/MAX, Pangle, Mintegral, Facebook, InMobi,
// IronSource, Unity, Vungle, Chartboost, Bigo); no SDK of its own. It answers on the main looper as the SDKs
// do, makes the plain ad (a view showing its placement, a tap is a click) and shows the plain full-screen ad
// page (the placement, clickable, with a Close button); a test may make a unit answer no fill. Nothing here reaches a network.
package adstub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdPage extends Activity {
    /** What a page tells the stand-in that opened it. */
    public interface Events {
        void shown();

        void clicked();

        void closed();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Integer, Events> OPEN = new HashMap<>();
    private static int lastId;
    private static Context app;
    private static final Set<String> NO_FILL = new HashSet<>();
    private Events events;

    /** Runs r later on the main looper, where the SDKs answer. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Only a test's own call: loads of this unit answer "no fill" (AdMob's full-screen ads) until set back. */
    public static void setNoFillForTest(String unit, boolean noFill) {
        if (noFill) NO_FILL.add(unit);
        else NO_FILL.remove(unit);
    }

    public static boolean noFill(String unit) {
        return NO_FILL.contains(unit);
    }

    /** Keeps the application an SDK's init was given, for the SDKs whose later calls take no Context. */
    public static void setApp(Context context) {
        app = context.getApplicationContext();
    }

    public static Context app() {
        return app;
    }

    public static void open(Context context, String placement, Events events) {
        open(context, AdPage.class, placement, events);
    }

    /** Opens the full-screen page (page: this class or an SDK's own subclass of it). */
    public static void open(Context context, Class<? extends AdPage> page, String placement, Events events) {
        OPEN.put(++lastId, events);
        Intent intent = new Intent(context, page).putExtra("id", lastId).putExtra("placement", placement);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The plain ad: a view with the placement's name; a tap on it is a click. */
    public static View plate(Context context, String placement, Runnable click) {
        TextView text = new TextView(context);
        text.setText("Ad: " + placement);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> click.run());
        return text;
    }

    /** Runs r once, when view is first on screen (attached to a window): an ad's impression. */
    public static void onShown(View view, Runnable r) {
        if (view.isAttachedToWindow()) {
            post(r);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                r.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        events = OPEN.get(getIntent().getIntExtra("id", 0));
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(plate(this, getIntent().getStringExtra("placement"), () -> {
            if (events != null) events.clicked();
        }), new LinearLayout.LayoutParams(-1, 0, 1));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        page.addView(close);
        setContentView(page);
        if (events != null && state == null) events.shown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && events != null) {
            OPEN.values().remove(events);
            events.closed();
        }
    }
}
