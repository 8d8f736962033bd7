/*
 * ContainerCallback implementation that holds an EditorHost, the FragmentActivity, a ViewGroup
 * container and an int index. All four fields are final, and the constructor only stores them.
 */
package text.draw.ui;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import container.ContainerCallback;

public class ContainerHandler implements ContainerCallback {
    public final EditorHost host;
    public final FragmentActivity activity;
    public final ViewGroup container;
    public final int index;

    public ContainerHandler(EditorHost host, FragmentActivity activity, ViewGroup container, int index) {
        this.host = host;
        this.activity = activity;
        this.container = container;
        this.index = index;
    }
}
