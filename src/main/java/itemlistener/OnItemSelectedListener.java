package itemlistener;

/**
 * Told which item of an app.editor.BackgroundAdapter strip was tapped.
 */
public interface OnItemSelectedListener {
    void onItemClick(int position);
}
