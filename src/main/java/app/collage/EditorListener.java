/*
 * Declares no members of its own; it only extends MvpView.
 */
package app.collage;

import photo.ui.MvpView;

public interface EditorListener extends MvpView {
}
