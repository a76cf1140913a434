package lib.booster.app.ui.battery;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.main.base.adapter.BaseRecyclerViewAdapter;
import com.quameza.app.main.battery.BatteryResultActivity;

/**
 * Battery result grid: the header row takes the whole width, each app one span.
 */
public class BatterySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final BatteryResultActivity activity;

    public BatterySpanSizeLookup(BatteryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Both are read on every call, so they follow whatever the recycler holds at that moment.
        RecyclerView.Adapter<?> adapter = activity.recyclerView.getAdapter();
        GridLayoutManager manager = (GridLayoutManager) activity.recyclerView.getLayoutManager();
        // Header views come first; data rows have view type 0 (BaseRecyclerViewAdapter).
        if (adapter instanceof BaseRecyclerViewAdapter && adapter.getItemViewType(position) != 0) {
            // A full-width row: with a span count of 4 the header takes 4 spans and apps sit four
            // to a row.
            return manager.getSpanCount();
        }
        // Any position of an adapter that is not a BaseRecyclerViewAdapter also takes one span.
        return 1;
    }
}
