/*
 * Mutable holder for one category in a list: a name, an optional item group, a level type, a
 * status code and the clean items it contains.
 */
package app.card;

import java.util.ArrayList;
import java.util.List;

import app.wifi.engine.ItemGroup;
import app.antivirus.model.CleanItem;

public class CategoryBean {
    public static int TYPE_FIRST = 1;
    public static int TYPE_SECOND = 2;
    public static int TYPE_THIRD = 3;
    public ItemGroup group;
    /**
     * Starts at TYPE_FIRST, and status starts at zero, unless a setter changes them.
     */
    public int type = TYPE_FIRST;
    /**
     * Never null after construction; getItems returns this same list, so callers that add to it
     * change the count that getItemCount reports.
     */
    public List<CleanItem> items = new ArrayList<>();
    public int status = 0;
    public String name;

    public CategoryBean() {
    }

    public CategoryBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getItemCount() {
        return items.size();
    }

    public List<CleanItem> getItems() {
        return items;
    }

    public ItemGroup getGroup() {
        return group;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGroup(ItemGroup group) {
        this.group = group;
    }
}
