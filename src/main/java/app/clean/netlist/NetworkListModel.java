/*
 * Holds state for a network app list: a list of GroupAppItem, a preferences key, and the context,
 * task executor and default preferences it fetches once at construction.
 */
package app.clean.netlist;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.locator.ServiceLocator;
import app.clean.model.group.GroupAppItem;
import app.task.TaskExecutor;

import cm.base.base.im.CMObserver;

import java.util.ArrayList;
import java.util.List;

public class NetworkListModel extends CMObserver implements NetworkApi {

    public List<GroupAppItem> apps = new ArrayList<>();
    public final String listKey = "network_list";
    public TaskExecutor scheduler;
    public Context context;
    public final SharedPreferences prefs;

    /**
     * ServiceLocator must already hold a context and a TaskExecutor when this is built.
     */
    public NetworkListModel() {
        context = ServiceLocator.getContext();
        scheduler = ServiceLocator.get(TaskExecutor.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
