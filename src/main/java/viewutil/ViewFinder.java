/*
 * A static helper that only forwards to ViewBindings.findChildViewById, which gives null for an id
 * that no child has, typed as the caller expects.
 */
package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The binding classes' view lookups: a view by id below the root, under the names they call. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
