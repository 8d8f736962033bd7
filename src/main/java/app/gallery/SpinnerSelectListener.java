/*
 * Switches the gallery grid to the album chosen in a spinner: three columns, that album's items
 * and a scroll to the top. It also sets the fragment's showingAlbums to false and its
 * selectedAlbum to the position.
 */
package app.gallery;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

	public final GalleryChooserFragment fragment;

	public SpinnerSelectListener (GalleryChooserFragment f) {
		this.fragment = f;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// An item was selected
		String selected = parent.getItemAtPosition(pos).toString();	
		
		fragment.imageGrid.setNumColumns(3);
		// pos indexes fragment.albums directly, so spinner entries must follow the same order.
		fragment.imageAdapter.items = fragment.albums.get(pos).items;
		fragment.imageAdapter.notifyDataSetChanged();	

		fragment.imageGrid.smoothScrollToPosition(0);
		fragment.showingAlbums = false;
		fragment.selectedAlbum = pos;
	}
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
	
}
