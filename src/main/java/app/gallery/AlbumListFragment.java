/*
 * Builds a three-column grid of the images stored under the app's save folder. On each resume it
 * checks the read-media permission for the running Android version. It then queries MediaStore for
 * images whose path contains the save folder name and groups the rows by bucket into ItemState
 * entries. It appends one entry of album covers and has CropRatioFactory build each album's items.
 * The adapter is rebuilt from entry 0, the empty placeholder is toggled, and a posted
 * RestoreScrollTask reapplies the layout state that onResume captured first.
 */
package app.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.effect.CropRatioFactory;

import blur.GalleryImage;

import java.util.ArrayList;
import java.util.List;

import photo.ui.ItemState;
import photo.ui.ThumbnailAdapter;

import photoBeautyPlus.makeup.camera.R;

import permission.PermissionChecker;

public class AlbumListFragment  extends Fragment {
	
    public LoadListener listener;
	
	public RecyclerView recyclerView;
	public GridLayoutManager layoutManager;
	/**
	 * Set on every resume: one ItemState per bucket in first-seen order, then a trailing entry
	 * whose items are the album covers.
	 */
	public List<ItemState> albums;
	/**
	 * Captured at the start of onResume and read later by RestoreScrollTask.
	 */
	public Parcelable savedState;
	public Activity activity;
	public ThumbnailAdapter adapter;
	public View emptyView;

	@Override
	public void onAttach(android.app.Activity activity) {
		super.onAttach(activity);
		// Kept for the permission checks, the content resolver and the string lookups in onResume.
		this.activity = getActivity();
	}
	
    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_collection, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rcv_collection);
        emptyView = (View) rootView.findViewById(R.id.imv_album_nodata);
        
        // Span count must stay in step with the spanCount passed to the spacing decoration below.
        layoutManager = new GridLayoutManager(getActivity(), 3);
    	int spanCount = 3; 
    	// 5dp converted to pixels for the current density and rounded; at density 3.0 this gives
    	// 15px between cells.
    	int spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        recyclerView.addItemDecoration(new PermissionChecker.SpaceItemDecoration(spanCount, spacing, true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        return rootView;
    }
     
    // Reloads the albums of the save folder and rebinds the grid
    @Override
    public void onResume() {
    	super.onResume();
    	// Position before the adapter is replaced; a restore is scheduled later only when this is
    	// above 0.
    	int restoreAlbums = layoutManager.findFirstVisibleItemPosition();
        // Save the LayoutManager's state
        if(layoutManager != null) {
        	try {
        		// Taken before the adapter is replaced below, so RestoreScrollTask can reapply it
        		// once the new items are laid out.
        		savedState = layoutManager.onSaveInstanceState();
        	} catch(Exception ex) {
        	}            
        }
    	
    	/** Obtain list of all albums in media store and their respective images **/
		List<ItemState> albums= new ArrayList<ItemState>();


		// API 33 and up check READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE; without the
		// permission the still-empty list is bound, the placeholder is shown and the method
		// returns before querying.
		if (Build.VERSION.SDK_INT >= 33) {
			final boolean granted_R = activity.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
			if (!granted_R) {
				this.albums = albums;
				if (albums.size() > 0) {
					adapter = new ThumbnailAdapter(getActivity(), albums.get(0).items);
				} else {
					adapter = new ThumbnailAdapter(getActivity(), new ArrayList<>());
				}
				adapter.itemListener = new AlbumClickListener();
				recyclerView.setAdapter(adapter);
				if (albums != null && restoreAlbums > 0) {
					if (recyclerView != null) {
						recyclerView.post(new RestoreScrollTask());
					}
				}
				if (albums != null && albums.size() > 0 && albums.get(0).items != null && albums.get(0).items.size() > 0) {
					emptyView.setVisibility(View.INVISIBLE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
				}
				adapter.notifyDataSetChanged();
				return;
			}
		} else {
			final boolean granted = activity.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			if (!granted) {
				this.albums = albums;
				if (albums.size() > 0) {
					adapter = new ThumbnailAdapter(getActivity(), albums.get(0).items);
				} else {
					adapter = new ThumbnailAdapter(getActivity(), new ArrayList<>());
				}
				adapter.itemListener = new AlbumClickListener();
				recyclerView.setAdapter(adapter);
				if (albums != null && restoreAlbums > 0) {
					if (recyclerView != null) {
						recyclerView.post(new RestoreScrollTask());
					}
				}
				if (albums != null && albums.size() > 0 && albums.get(0).items != null && albums.get(0).items.size() > 0) {
					emptyView.setVisibility(View.INVISIBLE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
				}
				adapter.notifyDataSetChanged();
				return;
			}
		}

		// Bucket ids of the albums, in the same order as the albums list
		List<Integer> bucketIds = new ArrayList<Integer>();

        String[] albumProjection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.Thumbnails._ID, MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.DATA };
        
        String albumSelect = MediaStore.Images.Media.DATA + " like ? ";
        // LIKE pattern on the file path: any image whose DATA contains the save_folder string
        // anywhere is selected.
        String[] param = new String[]{"%" + activity.getString(R.string.save_folder) + "%"};
        ContentResolver albumsResolver = activity.getContentResolver();
        //find all images
        Cursor albumsCursor = albumsResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
                albumProjection, albumSelect, param, MediaStore.Images.Media.DATE_MODIFIED+" DESC");
        
        // A null or empty cursor falls to the else branch, which still appends the covers entry,
        // so albums ends with a single entry whose items are empty.
        if(albumsCursor!=null && albumsCursor.moveToFirst()){
            //get columns
        	int bucketColumn = albumsCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdColumn = albumsCursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
            // Thumbnails._ID and Media._ID are both the _id column, so this reads the image id.
            int idColumn = albumsCursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
            // Index of the ORIENTATION column; its values fill each album's sizes list.
            int idThumbnail = albumsCursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
            int idPath = albumsCursor.getColumnIndex(MediaStore.Images.Media.DATA);
        
        	
        	 //add albums to list
            /** Loop through a cursor to generate a list of albums and their thumbnails represented by the first image found in the album **/
            do {
            			ItemState photoAlbum = new ItemState();
            			int bucketId = albumsCursor.getInt(bucketIdColumn);
            			photoAlbum.kind = bucketId;
            
            			// A bucket already seen only appends this image's id, orientation, content
            			// Uri and path, keeping the four lists index-aligned per image.
            			if(bucketIds.contains(bucketId) == true){
            				// bucketIds and albums grow together, so a bucket's index in one is
            				// its album's index in the other.
            				ItemState album = albums.get(bucketIds.indexOf(photoAlbum.kind));
            				
            				album.ids.add(albumsCursor.getLong(idColumn));
            				album.sizes.add(albumsCursor.getInt(idThumbnail));

            				// The image id is appended to the external images Uri and stored as a
            				// string in names.
            				Uri myFileUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, albumsCursor.getInt(idColumn));
            				album.names.add(myFileUri.toString());
            				album.photoPaths.add(albumsCursor.getString(idPath));
            				
            				continue;
            			}
            			String albumName = albumsCursor.getString(bucketColumn);
            			bucketIds.add(bucketId);
                       
            			photoAlbum.title = albumName;
            			// Rows arrive newest first by DATE_MODIFIED, so the id kept in timestamp
            			// belongs to the album's newest image, later used for its cover.
            			photoAlbum.timestamp = albumsCursor.getLong(idColumn);
                        photoAlbum.ids.add(photoAlbum.timestamp);

            			albums.add(photoAlbum);

                        photoAlbum.sizes.add(albumsCursor.getInt(idThumbnail));
                        
                        Uri myFileUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, albumsCursor.getInt(idColumn));
                        photoAlbum.names.add(myFileUri.toString());
                        photoAlbum.photoPaths.add(albumsCursor.getString(idPath));
            }
            while(albumsCursor.moveToNext());
            
            /** Create list of album covers from albums list */
            List<GalleryImage> mainImgs = new ArrayList<GalleryImage>();
            // One cover per album: title, image count from ids.size(), the first image's id and
            // its orientation from sizes.get(0), which exists because each album is created with
            // one image.
            for(int k= 0; k<albums.size(); k++)
            	mainImgs.add(new GalleryImage(activity, albums.get(k).title,  albums.get(k).ids.size(), true, albums.get(k).timestamp,  albums.get(k).sizes.get(0)));
            
            /** Add an entry (ItemState object) holding the album covers to the list **/
            albums.add(new ItemState());
            // The covers entry goes last so the loop below, stopping at size()-1, builds items for
            // the bucket albums only.
            albums.get(albums.size()-1).items = mainImgs;
            
            /**load the images of each album */
            for(int l = 0; l< albums.size()-1; l++){
            	// buildRatioItems receives the whole list plus the index and its result becomes
            	// that album's items.
            	albums.get(l).items = CropRatioFactory.buildRatioItems(activity, albums,l);
            }
            
           
        }else{
        	/** Create list of album covers from albums list */
            List<GalleryImage> mainImgs = new ArrayList<GalleryImage>();
            for(int k= 0; k<albums.size(); k++)
            	mainImgs.add(new GalleryImage(activity, albums.get(k).title,  albums.get(k).ids.size(), true, albums.get(k).timestamp,  albums.get(k).sizes.get(0)));
            
            /** Add an entry (ItemState object) holding the album covers to the list **/
            albums.add(new ItemState());
            albums.get(albums.size()-1).items = mainImgs;
            
            /**load the images of each album */
            for(int l = 0; l< albums.size()-1; l++){
            	albums.get(l).items = CropRatioFactory.buildRatioItems(activity, albums,l);
            }
            
        }
        // Closed on both paths once the rows have been copied out.
        if(albumsCursor != null){
        	albumsCursor.close();
        }
        this.albums = albums;
      
        if(albums.size()>0){
        	// The grid shows entry 0: the bucket holding the newest image, or the empty covers
        	// entry when no rows matched.
        	adapter = new ThumbnailAdapter(getActivity(), albums.get(0).items);
        }
        else{
        	adapter = new ThumbnailAdapter(getActivity(),new ArrayList<>());
        }
        
        adapter.itemListener =  new AlbumClickListener();
        recyclerView.setAdapter(adapter);
        
        // Posted so the restore runs on a later main-loop turn, after the new adapter is attached.
        if(albums!= null && restoreAlbums > 0){
            
            if(recyclerView != null){

                recyclerView.post(new RestoreScrollTask());
            }
            
        }
        
        // The placeholder shows unless entry 0 has at least one item.
        if(albums!= null && albums.size() >0 && albums.get(0).items != null && albums.get(0).items.size() > 0){
        	emptyView.setVisibility(View.INVISIBLE);
        }else{
        	emptyView.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();

         
    }
    
    /**
     * Listener handed to each new adapter; carries the enclosing fragment in albumFragment.
     */
    public class AlbumClickListener implements ThumbnailAdapter.Listener {
        public AlbumListFragment albumFragment = AlbumListFragment.this;

	}
    
    public static interface LoadListener {
    	
    }
    
    /**
     * GridLayoutManager extends LinearLayoutManager, so its saved state passes the instanceof
     * check; a null state is skipped.
     */
    public class RestoreScrollTask implements Runnable{

        @Override
        public void run() {
        	 GridLayoutManager lm = layoutManager;
             Parcelable lRvs = savedState;
             
             if (lRvs != null && (lRvs instanceof LinearLayoutManager.SavedState)) {
             	lm.onRestoreInstanceState(lRvs);
             	// Triggers a layout pass so the restored anchor position takes effect.
             	lm.requestLayout();
             }
        }
    	
    }
}
