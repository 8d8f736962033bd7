/*
 * Each click toggles the fragment's list between VISIBLE and GONE, rotating the spinner arrow
 * image to -90 degrees when hidden and back to 0 when shown.
 */
package app.gallery;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {

	public final GalleryChooserFragment fragment;

	public ToggleClickListener (GalleryChooserFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		if (fragment.recyclerView.getVisibility() == View.VISIBLE) {
			fragment.recyclerView.setVisibility(View.GONE);
			fragment.spinnerGroupImage.setRotation(-90);
		} else {
			fragment.recyclerView.setVisibility(View.VISIBLE);
			fragment.spinnerGroupImage.setRotation(0);
		}
	}
}
