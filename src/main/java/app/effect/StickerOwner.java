/*
 * View type for the sticker screen; it adds nothing to MvpView.
 */
package app.effect;

import photo.ui.MvpView;

public interface StickerOwner extends MvpView {
}
