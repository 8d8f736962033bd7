package frame;

/**
 * One picture of a frame, sticker or overlay list: type 0 an asset at assetPath, type 2 a file at
 * filePath.
 */
public class FrameItem {
    public int type;
    public int iconRes;
    public String assetPath;
    public String filePath;
    public String name;
    public String folderName;

    public FrameItem(int iconRes, String assetPath) {
        this.type = 0;
        this.iconRes = iconRes;
        this.assetPath = assetPath;
    }

    public FrameItem(String filePath, String name, String folderName, String assetPath) {
        this.type = 2;
        this.filePath = filePath;
        this.name = name;
        this.folderName = folderName;
        this.assetPath = assetPath;
    }
}
