/*
 * Keeps a GalleryChooserFragment reference as the host for AlbumListAdapter spinner callbacks.
 */
package app.gallery;

import app.album.AlbumListAdapter;

public class FragmentListener implements AlbumListAdapter.SpinnerHostListener{

	public final GalleryChooserFragment fragment;

	public FragmentListener(GalleryChooserFragment f) {
		fragment = f;

	}
	
    }
