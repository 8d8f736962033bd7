package crophost;

/**
 * The crop screen's links: the host listener that reaches the activity, and the callback the crop
 * view calls when the picture's scale changes.
 */
public interface CropHostContract {
    interface CropHostListener {
    }

    interface Callback {
        void a();
    }
}
