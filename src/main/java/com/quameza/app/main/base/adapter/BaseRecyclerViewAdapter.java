package com.quameza.app.main.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.tool.ToolCallback;
import app.ui.main.tool.ToolSwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with header views above the data rows and a select-all state over data items that
 * are ToolSwitches. Positions given to subclasses (getItem, onBindDataViewHolder) count data rows
 * only; the select-all listener hears onStart when every item is on and onStop otherwise.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Each header gets its own view type, counting down from here: header 0 is -1000 and header 2
     * is -1002. The type maps back to the header's index.
     */
    private static final int TYPE_HEADER_BASE = -1000;
    private final List<T> dataList = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    private ToolCallback selectAllListener;

    public abstract int getLayoutResByType(int viewType);

    public abstract BaseViewHolder createViewHolder(View itemView);

    public abstract void onBindDataViewHolder(BaseViewHolder viewHolder, int position);

    public T getItem(int position) {
        return dataList.get(position);
    }

    public int getDataCount() {
        return dataList.size();
    }

    public List<T> getDataList() {
        // This is the live list: changes made through it skip the adapter notifications.
        return dataList;
    }

    public void addData(int position, T item) {
        dataList.add(position, item);
        // Adapter positions are offset by the header count.
        notifyItemInserted(headers.size() + position);
    }

    public void removeData(T item) {
        // indexOf matches by equals and removes only the first match.
        int position = dataList.indexOf(item);
        if (position < 0) {
            return;
        }
        dataList.remove(position);
        notifyItemRemoved(headers.size() + position);
    }

    public void addHeaderView(View header) {
        headers.add(header);
        // Headers are appended, so a new header sits after the earlier ones and above the data.
        notifyItemInserted(headers.size() - 1);
    }

    /** Turns every item on or off. */
    public void setSelectAll(boolean selectAll) {
        // This notifies neither the adapter nor the select-all listener; the caller refreshes the
        // views.
        for (T item : dataList) {
            if (item instanceof ToolSwitch) {
                ((ToolSwitch) item).setEnabled(selectAll);
            }
        }
    }

    public void registerSelectAllListener(ToolCallback listener) {
        selectAllListener = listener;
    }

    /** Tells the listener whether every item is on, after a single item changed. */
    public void notifySelectAllState() {
        // An empty list counts as not all on. Items that are not ToolSwitches do not block the on
        // state.
        boolean all = !dataList.isEmpty();
        for (T item : dataList) {
            if (item instanceof ToolSwitch && !((ToolSwitch) item).isEnabled()) {
                all = false;
                break;
            }
        }
        if (selectAllListener == null) {
            return;
        }
        if (all) {
            selectAllListener.onStart();
        } else {
            selectAllListener.onStop();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Data rows get type 0 unless a subclass overrides this.
        return position < headers.size() ? TYPE_HEADER_BASE - position : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Subclass view types must stay above TYPE_HEADER_BASE, or they are taken for headers.
        if (viewType <= TYPE_HEADER_BASE) {
            return new BaseViewHolder(headers.get(TYPE_HEADER_BASE - viewType));
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutResByType(viewType), parent, false);
        return createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Header views are shown as they were given; only data rows are bound.
        if (position >= headers.size()) {
            onBindDataViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + dataList.size();
    }
}
