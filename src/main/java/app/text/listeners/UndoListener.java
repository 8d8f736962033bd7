package app.text.listeners;

/**
 * Told the position of the item picked in a list.
 */
public interface UndoListener {
    void onItemSelected(int position);
}
