package o4;

/**
 * Told when a callout preview's text has been cleared.
 */
public interface OnTextClearedListener {
    void onTextCleared();
}
