package menu;

/**
 * One titled entry of an effect or preset list.
 */
public class LabelItem {
    public String title;

    public LabelItem(String title) {
        this.title = title;
    }
}
