/*
 * Contract for supplying the bottom tab labels, as DefaultTabLayoutProvider does.
 */
package app.ui.main;

import java.util.List;

public interface TabLayoutProvider {

    /**
     * 底部的tab栏标签
     *
     * @return 底部标签列表
     */
    List<String> getTabLayoutList();
}
