// Stand-in for app.antivirus.engine.ScanListener of the outside antivirus engine (no registry serves it).
package app.antivirus.engine;

import app.antivirus.model.CleanItem;

import java.util.List;

public interface ScanListener {
    void onStart();

    /** index counts the packages done (1..total). */
    void onItem(int index, int total, CleanItem item);

    /** Every scanned package, findings and clean ones. */
    void onComplete(List<CleanItem> result);

    /** Last call of every run, also after stop() or an error. */
    void onFinish();

    void onError(int code, String message);
}
