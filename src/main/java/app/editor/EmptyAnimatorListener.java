/*
 * Animator listener that keeps every no-op callback of AnimatorListenerAdapter.
 */
package app.editor;

import android.animation.AnimatorListenerAdapter;

public class EmptyAnimatorListener extends AnimatorListenerAdapter {
}
