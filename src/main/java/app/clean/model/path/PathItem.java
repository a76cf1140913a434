/*
 * Stores a cleanable entry's list of file paths, a single path string and its FileType, with its
 * own selected2 flag backing the enabled state; clean is left to subclasses such as PathCleanItem.
 */
package app.clean.model.path;

import androidx.annotation.NonNull;

import app.clean.model.BaseAppItem;
import app.cleaner.scan.FileType;

import java.util.ArrayList;
import java.util.List;

public abstract class PathItem extends BaseAppItem implements Cleanable {
    /**
     * Starts empty and is handed out directly by getPaths, so callers add to this same list.
     */
    public List<String> paths = new ArrayList<>();
    public FileType type;
    public boolean selected2;
    public String path;

    @Override
    public List<String> getPaths() {
        return paths;
    }

    @Override
    public void setEnabled(boolean selected) {
        selected2 = selected;
    }

    @Override
    public void setPath(@NonNull String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }

    public FileType getType() {
        return type;
    }

    @Override
    public boolean isEnabled() {
        return selected2;
    }

    public void setType(FileType type) {
        this.type = type;
    }
}
