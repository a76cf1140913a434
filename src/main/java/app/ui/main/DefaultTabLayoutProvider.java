/*
 * Supplies a single "main" tab and returns a new mutable list on each call, so callers may change
 * it.
 */
package app.ui.main;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部只有主页一个tab
 */
public class DefaultTabLayoutProvider implements TabLayoutProvider {

    @Override
    public List<String> getTabLayoutList() {
        List<String> list = new ArrayList<>();
        list.add("main");
        return list;
    }
}
