/*
 * Hierarchy listener whose callbacks all do nothing. Once installed on a ViewGroup, adding or
 * removing children triggers no work.
 */
package app.text.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;

public class EmptyHierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {

    public EmptyHierarchyChangeListener(TextFragment fragment) {
        // the fragment is not used
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // no op
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // no op
    }
}
