package binding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener of the *_ViewBinding classes: Butter Knife's debouncing listener, which hands
 * one click per frame to doClick.
 */
public abstract class ViewClickAction extends DebouncingOnClickListener {
}
