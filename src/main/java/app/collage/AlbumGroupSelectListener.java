/*
 * Passes a selection from a nested photo list to the listener currently set on the given
 * AlbumGroupAdapter, reading that field on each call.
 */
package app.collage;

public class AlbumGroupSelectListener implements AlbumGroupAdapter.GroupSelectListener {
    public final AlbumGroupAdapter adapter;

    public AlbumGroupSelectListener(AlbumGroupAdapter albumGroupAdapter) {
        this.adapter = albumGroupAdapter;
    }

    @Override // app.collage.AlbumGroupAdapter.GroupSelectListener
    public void onItemSelected(String str) {
        this.adapter.listener.onItemSelected(str);
    }
}
