package overlay;

import com.bramerel.frame.collageFunction.textsticker.BaseData;

import sticker.StickerItemView;

/**
 * Layer events of a sticker: data changed, brought to front, selected, deselected, removed.
 */
public interface UndoListener {
    void onDataChanged(BaseData baseData);

    void onStickerBroughtToFront(StickerItemView stickerItemView);

    void onStickerSelected(StickerItemView stickerItemView);

    void onStickerDeselected(StickerItemView stickerItemView);

    void onStickerRemoved(StickerItemView stickerItemView);
}
