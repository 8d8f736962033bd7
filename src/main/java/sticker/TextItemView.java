package sticker;

import android.content.Context;

import com.bramerel.editor.sticker.TextData;

/**
 * A text layer: a StickerItemView whose data is a TextData.
 */
public abstract class TextItemView extends StickerItemView {

    public TextItemView(Context context) {
        super(context);
    }

    public abstract TextData getTextData();
}
