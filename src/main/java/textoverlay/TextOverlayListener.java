package textoverlay;

import com.bramerel.frame.collageFunction.textsticker.BaseData;

import sticker.StickerItemView;

/**
 * Events of a text overlay: selected, previewed, edit requested, removed, data changed.
 */
public interface TextOverlayListener {
    void onDataChanged(BaseData baseData);

    void onTextSelected(StickerItemView sticker);

    void onTextPreview(StickerItemView sticker);

    void onTextEditDone(StickerItemView sticker);

    void onTextRemoved(StickerItemView sticker);
}
