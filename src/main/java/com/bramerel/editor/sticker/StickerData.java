package com.bramerel.editor.sticker;

import com.bramerel.frame.collageFunction.textsticker.BaseData;

/**
 * Placement of a picture sticker: the canvas matrix and where the picture is drawn under it.
 */
public class StickerData extends BaseData {
    public float xPos;
    public float yPos;
}
