// Stand-in for androidx.viewbinding:viewbinding (not served by the registries here): the interface
// that the generated-style binding classes in the tree implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
