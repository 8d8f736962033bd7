/*
 * Plain holder pairing a kind code and an index with a text label.
 */
package app.editor;

public class ItemInfo {
    public int index;
    public String label;
    public int kind;

    public ItemInfo(int kind, int index, String label) {
        this.kind = kind;
        this.label = label;
        this.index = index;
    }
}
