/*
 * Builds an image picker over the device's MediaStore images: onStart reads every image row newest
 * first, groups the rows into Album objects by bucket id, and appends one extra Album whose items
 * describe the albums themselves. The grid first lists albums; tapping one swaps the grid adapter
 * to that album's images, and tapping an image adds a thumbnail to the footer strip and records
 * its id, path and orientation in the selected lists. Each GalleryImage's mode counts how often
 * that image is selected, so the grid can show a badge, and the delete handlers decrement it
 * through findItemPosition. The footer children and the selected id and orientation lists share
 * one order, which per-item delete relies on. Confirming with at least one selection removes the
 * fragment.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.AlbumListAdapter;

import blur.GalleryImage;

import java.util.ArrayList;
import java.util.List;

import app.brush.ui.ImageGridAdapter;

import app.collage.GalleryAdapter;

import photoBeautyPlus.makeup.camera.R;

public class GalleryChooserFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Upper bound on footer thumbnails; onItemClick compares it with the footer child count, and
     * onCreateView prints it once into maxText, so a later change does not update that label.
     */
    public int maxSelectable = 10;

    public List<Album> albums;
    public GridView imageGrid;
    public ImageGridAdapter imageAdapter;
    public AlbumListAdapter albumListAdapter;
    public GalleryAdapter albumSpinnerAdapter;
    public LinearLayout selectedImageLayout;
    public Button footerCountButton;
    public TextView deleteAllText;
    public TextView removeAllText;
    public TextView countText;
    public TextView maxText;
    public ImageButton nextButton;
    public Context context;
    public Spinner albumSpinner;
    public LinearLayout spinnerGroupLayout;
    public TextView spinnerGroupText;
    public ImageView spinnerGroupImage;
    public View headerBackButton;

    public Activity activity;

    /**
     * True while the grid's positions index albums rather than images; onItemClick reads it to
     * decide whether a tap opens an album or selects an image.
     */
    public boolean showingAlbums = true;
    public RecyclerView recyclerView;

    /**
     * Index into albums of the album whose images the grid shows; onItemClick and onStart
     * bounds-check it before use.
     */
    public int selectedAlbum;
    /**
     * Grid scroll state taken at the start of onStart and reapplied after the adapter has been
     * rebuilt.
     */
    public Parcelable gridState;

    public GalleryChooserFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both references come from the host activity; onStart needs context for the content
        // resolver, and GalleryImage construction takes activity.
        this.context = this.getActivity();
        this.activity = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery_chooser, container, false);
        headerBackButton = rootView.findViewById(R.id.gallery_header_back_button);
        headerBackButton.setOnClickListener(clickListener);
        selectedImageLayout = rootView.findViewById(R.id.selected_image_linear);
        footerCountButton = rootView.findViewById(R.id.button_footer_count);
        deleteAllText = rootView.findViewById(R.id.gallery_delete_all);
        removeAllText = rootView.findViewById(R.id.gallery_remove_all);
        maxText = rootView.findViewById(R.id.gallery_max);
        nextButton = rootView.findViewById(R.id.gallery_next);
        countText = rootView.findViewById(R.id.tv_count);
        spinnerGroupLayout = rootView.findViewById(R.id.spinnerGroup);
        spinnerGroupText = rootView.findViewById(R.id.textSpinnerGroup);
        spinnerGroupImage = rootView.findViewById(R.id.imageSpinnerGroup);
        recyclerView = rootView.findViewById(R.id.recyclerGroupAlbum);
        footerCountButton.setOnClickListener(clickListener);
        deleteAllText.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        countText.setOnClickListener(clickListener);
        removeAllText.setOnClickListener(clickListener);
        albumSpinner = rootView.findViewById(R.id.spinner_lv);

        Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_right_to_left_for_start);
        albumSpinner = rootView.findViewById(R.id.spinner_lv);
        // Format arguments are filled at view creation, so the label reflects maxSelectable as it
        // is at this moment.
        maxText.setText(String.format(getString(R.string.gallery_lib_max),
                maxSelectable));
        return rootView;
    }

    public void onStart() {
        super.onStart();
        if (imageGrid != null) {
            try {
                // Saved before albums are rebuilt below, because the adapter swap would otherwise
                // lose the scroll position; failures are ignored and leave the previous state.
                gridState = imageGrid.onSaveInstanceState();
            } catch (Exception ignored) {
            }
        }

        albums = new ArrayList<>();

        List<Integer> albumIds = new ArrayList<>();
        Cursor imageCur;
        // Sorting by DATE_MODIFIED descending means each album's lists run newest to oldest, and
        // the first row seen for a bucket becomes its cover.
        imageCur = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.DATA}, null, null, MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");

        if (imageCur != null && imageCur.moveToFirst()) {
            final int bucketNameColumn = imageCur.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
            final int bucketColumn = imageCur.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
            final int imageIdColumnIndex = imageCur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
            final int orientationColumnIndex = imageCur.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
            final int dataColumnIndex = imageCur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            do {
                Album album = new Album();
                album.bucketId = imageCur.getInt(bucketColumn);
                // albumIds and albums are appended together in the new-bucket branch, so an id's
                // index in albumIds is the index of its Album; for example, the third new bucket
                // seen sits at index 2 in both.
                if (albumIds.contains(album.bucketId)) {
                    Album tmpAlbum = albums.get(albumIds.indexOf(album.bucketId));
                    tmpAlbum.imageIds.add(imageCur.getLong(imageIdColumnIndex));
                    tmpAlbum.paths.add(String.valueOf(imageCur.getString(dataColumnIndex)));
                    tmpAlbum.orientations.add(imageCur.getInt(orientationColumnIndex));
                } else {
                    String bucketName = imageCur.getString(bucketNameColumn);
                    // Rows whose bucket name is null or "0" are skipped only when they would open
                    // a new album; continue in a do-while still runs moveToNext, so the loop
                    // advances.
                    if (bucketName == null || bucketName.equalsIgnoreCase("0")) {
                        continue;
                    }
                    albumIds.add(album.bucketId);
                    album.name = bucketName;
                    album.coverId = imageCur.getLong(imageIdColumnIndex);
                    album.imageIds.add(album.coverId);
                    album.paths.add(String.valueOf(imageCur.getString(dataColumnIndex)));
                    album.coverPath = imageCur.getString(dataColumnIndex); // cover
                    albums.add(album);
                    album.orientations.add(imageCur.getInt(orientationColumnIndex));
                }
            } while (imageCur.moveToNext());
            // Each real album holds at least one orientation from its first row, so
            // orientations.get(0) is the cover image's orientation.
            List<GalleryImage> albumsAdapter = new ArrayList<>();
            for (int i = 0; i < albums.size(); i++) {
                GalleryImage albumImage = new GalleryImage(activity, albums.get(i).name, albums.get(i).imageIds.size(), true, albums.get(i).coverId, albums.get(i).orientations.get(0));
                albumImage.path = albums.get(i).coverPath;
                albumsAdapter.add(albumImage);
            }

            // the last entry holds the list of all albums
            albums.add(new Album());
            // This extra Album has only items set; it is always last, which is why the loops below
            // and findItemPosition stop at size() - 1.
            albums.get(albums.size() - 1).items = albumsAdapter;
            // Per-album image items are built only now, after every row has been grouped, so each
            // list covers the whole bucket.
            for (int i = 0; i < albums.size() - 1; i++) {
                albums.get(i).items = buildAlbumItems(i);
            }
        } else {
            // With no cursor or no rows, albums is still empty here, so this loop adds nothing and
            // the result is a single extra Album with an empty list.
            List<GalleryImage> albumsAdapter = new ArrayList<>();
            for (int i = 0; i < albums.size(); i++) {
                GalleryImage albumImage = new GalleryImage(activity, albums.get(i).name, albums.get(i).imageIds.size(), true, albums.get(i).coverId, albums.get(i).orientations.get(0));
                albumImage.path = albums.get(i).coverPath;
                albumsAdapter.add(albumImage);
            }
            albums.add(new Album());
            albums.get(albums.size() - 1).items = albumsAdapter;
            for (int i = 0; i < albums.size() - 1; i++) {
                albums.get(i).items = buildAlbumItems(i);
            }
        }
        if (imageCur != null) {
            imageCur.close();
        }
        // Reapplies earlier selections to the freshly built items; an id selected twice appears
        // twice in selectedIds and raises its mode twice.
        if (selectedIds != null && !selectedIds.isEmpty()) {
            for (int i = 0; i < selectedIds.size(); i++) {
                Point p = findItemPosition(selectedIds.get(i));
                if (p != null)
                    albums.get(p.x).items.get(p.y).mode++;
            }
        }
        // getView() is non-null here because onCreateView has already returned the root view.
        imageGrid = getView().findViewById(R.id.gridView);

        // The grid starts on the album list; its position i matches albums index i because the
        // list items were built in albums order.
        imageAdapter = new ImageGridAdapter(context, albums.get(albums.size() - 1).items, imageGrid);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(this);

        List<GalleryImage> albumSpinnerAdapterItems;
        if (albums.size() > 0)
            albumSpinnerAdapterItems = albums.get(albums.size() - 1).items;
        else
            albumSpinnerAdapterItems = new ArrayList<>();
        albumSpinnerAdapter = new GalleryAdapter(context, albumSpinnerAdapterItems, null);
        SpinnerSelectListener listener = new SpinnerSelectListener(this);
        // The recycler shows the same album-list items as the grid, and its adapter receives a
        // SpinnerSelectListener built on this fragment.
        albumListAdapter = new AlbumListAdapter(context, albums.get(albums.size() - 1).items, null, listener);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        this.recyclerView.setLayoutManager(mLayoutManager);
        this.recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(albumListAdapter);
        albumSpinner.setAdapter(albumSpinnerAdapter);
        albumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_to_left_for_start);
                Animation collapse = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_to_left_for_end);
                // A rotation of 180 marks the state where the grid is visible; a click there
                // switches to the album list in one column, and any other rotation switches to the
                // grid.
                if (spinnerGroupImage.getRotation() == 180f) {
                    spinnerGroupImage.setRotation(0);
                    imageGrid.setNumColumns(1);
                    recyclerView.startAnimation(animation);
                    recyclerView.setVisibility(View.VISIBLE);
                    imageGrid.setVisibility(View.GONE);
                    imageGrid.invalidate();
                } else {
                    spinnerGroupImage.setRotation(180f);
                    recyclerView.startAnimation(collapse);
                    recyclerView.setVisibility(View.GONE);
                    imageGrid.setVisibility(View.VISIBLE);
                    imageGrid.invalidate();

                }
            }
        });
        // Each onStart begins with the album list visible and the grid hidden, whatever state the
        // toggle was left in.
        recyclerView.setVisibility(View.VISIBLE);
        imageGrid.setVisibility(View.GONE);
        // When an album was open, its items go back into the adapter, and restoring the grid state
        // is posted so it runs after the next layout pass.
        if (!(showingAlbums) && albums != null && selectedAlbum >= 0 && selectedAlbum < albums.size()) {
            imageAdapter.items = albums.get(selectedAlbum).items;
            if (imageGrid != null) {
                imageGrid.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gridState != null) {
                            imageGrid.onRestoreInstanceState(gridState);
                        }
                    }
                });
            }
        }

        imageAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // In album mode the tapped position is an albums index; the grid switches to three
        // columns, shows that album and scrolls to the top.
        if (showingAlbums) {
            imageGrid.setNumColumns(3);
            imageAdapter.items = albums.get(position).items;
            imageAdapter.notifyDataSetChanged();
            imageGrid.smoothScrollToPosition(0);
            showingAlbums = false;
            selectedAlbum = position;
        } else {
            // The footer child count equals the number of current selections, since each selection
            // adds exactly one footer view and each delete removes one.
            int numSelected = selectedImageLayout.getChildCount();
            final int maxSelectable = this.maxSelectable;
            if (numSelected >= maxSelectable) {
                Toast toast = Toast.makeText(context, String.format(getString(R.string.gallery_no_more), maxSelectable), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                toast.show();
            } else {
                LayoutInflater inflater = LayoutInflater.from(context);
                final View footerView = inflater.inflate(R.layout.layout_footer_item, null);
                View imageDeleteView = footerView.findViewById(R.id.imageView_delete);
                imageDeleteView.setOnClickListener(clickListener);
                final ImageView imageView = footerView.findViewById(com.ironsource.sdk.mediation.R.id.imageView);

                // position indexes imageIds, which lines up with imageAdapter.items because
                // buildAlbumItems copies the album's parallel lists in the same order.
                if (selectedAlbum >= 0 && selectedAlbum < albums.size() && position >= 0 && position < albums.get(selectedAlbum).imageIds.size()) {
                    long imageId = albums.get(selectedAlbum).imageIds.get(position);
                    // An image may be selected more than once; each tap appends another entry and
                    // another footer thumbnail.
                    selectedIds.add(imageId);
                    String data = albums.get(selectedAlbum).paths.get(position);
                    selectedPaths.add(data);
                    selectedOrientations.add(albums.get(selectedAlbum).orientations.get(position));
                    // A null thumbnail leaves the footer ImageView empty, but the selection is
                    // still recorded and shown.
                    Bitmap image = GetBitmap(this.context, imageId, albums.get(selectedAlbum).orientations.get(position));
                    if (image != null)
                        imageView.setImageBitmap(image);
                    selectedImageLayout.addView(footerView);
                    footerCountButton.setText("" + selectedImageLayout.getChildCount());
                    deleteAllText.setText("(" + selectedImageLayout.getChildCount() + ")");
                    countText.setText("ADD (" + selectedImageLayout.getChildCount() + ")");

                    // mode counts selections of this image, and the badge shows that count; the
                    // badge and check view are made visible only when the badge was hidden.
                    imageAdapter.items.get(position).mode++;
                    TextView textViewSelectedItemCount = view.findViewById(R.id.textViewSelectedItemCount);
                    View choose = view.findViewById(R.id.choose);
                    textViewSelectedItemCount.setText("" + imageAdapter.items.get(position).mode);
                    if (textViewSelectedItemCount.getVisibility() == View.INVISIBLE) {
                        textViewSelectedItemCount.setVisibility(View.VISIBLE);
                        choose.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * Shared listener for header, footer and per-thumbnail controls, dispatching on the clicked
     * view's id; several ids can be tested in one call, but each view has a single id.
     */
    public class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.gallery_header_back_button) {
            }
            if (id == R.id.imageView_delete) {
                // The delete button sits inside the footer item view, so its parent is the item
                // and the item's parent is the footer strip.
                View item = (View) view.getParent();
                if (item == null || item.getParent() == null)
                    return;
                ViewGroup parent = (ViewGroup) item.getParent();
                // The item's index in the strip equals the index of its entry in selectedIds and
                // selectedOrientations, since all three are appended together in onItemClick.
                final int index = parent.indexOfChild(item);
                selectedImageLayout.removeView(item);
                footerCountButton.setText("" + selectedImageLayout.getChildCount());
                deleteAllText.setText("(" + selectedImageLayout.getChildCount() + ")");
                countText.setText("ADD (" + selectedImageLayout.getChildCount() + ")");
                // index is an int, so List.remove(int) removes by position and returns the removed
                // Long rather than searching for a value.
                long imageId = selectedIds.remove(index);
                selectedOrientations.remove(index);
                Point p = findItemPosition(imageId);
                if (p != null) {
                    albums.get(p.x).items.get(p.y).mode--;
                    int mode = albums.get(p.x).items.get(p.y).mode;
                    if (albums.get(p.x).items == imageAdapter.items) {
                        // Only a visible cell is updated directly; its child index is the item
                        // position minus the first visible position, e.g. item 8 with first
                        // visible 6 is child 2.
                        if (imageGrid.getFirstVisiblePosition() <= p.y && p.y <= imageGrid.getLastVisiblePosition()) {
                            if (imageGrid.getChildAt(p.y - imageGrid.getFirstVisiblePosition()) != null) {
                                TextView textViewSelectedItemCount = imageGrid.getChildAt(p.y - imageGrid.getFirstVisiblePosition()).findViewById(R.id.textViewSelectedItemCount);
                                textViewSelectedItemCount.setText("" + mode);
                                // A cell's badge and check view are hidden once its mode reaches
                                // zero; cells off screen pick up the new mode when they are bound
                                // again.
                                if (mode <= 0) {
                                    if (textViewSelectedItemCount.getVisibility() == View.VISIBLE) {
                                        textViewSelectedItemCount.setVisibility(View.INVISIBLE);

                                        View choose = imageGrid.getChildAt(p.y - imageGrid.getFirstVisiblePosition()).findViewById(R.id.choose);
                                        choose.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (id == R.id.gallery_remove_all) {
                if (selectedImageLayout != null) {
                    selectedImageLayout.removeAllViews();
                    // Each selected entry decrements its image's mode once, so an image selected
                    // three times goes from 3 to 0 over this loop.
                    if (selectedIds != null && selectedIds.size() > 0) {
                        for (int i = 0; i < selectedIds.size(); i++) {
                            long imageId = selectedIds.get(i);
                            Point p = findItemPosition(imageId);
                            if (p != null) {
                                albums.get(p.x).items.get(p.y).mode--;
                                int mode = albums.get(p.x).items.get(p.y).mode;
                                if (albums.get(p.x).items == imageAdapter.items) {
                                    if (imageGrid.getFirstVisiblePosition() <= p.y && p.y <= imageGrid.getLastVisiblePosition()) {
                                        if (imageGrid.getChildAt(p.y - imageGrid.getFirstVisiblePosition()) != null) {
                                            TextView textViewSelectedItemCount = imageGrid.getChildAt(p.y - imageGrid.getFirstVisiblePosition()).findViewById(R.id.textViewSelectedItemCount);
                                            textViewSelectedItemCount.setText("" + mode);
                                            if (mode <= 0) {
                                                if (textViewSelectedItemCount.getVisibility() == View.VISIBLE) {
                                                    textViewSelectedItemCount.setVisibility(View.INVISIBLE);

                                                    View choose = imageGrid.getChildAt(p.y - imageGrid.getFirstVisiblePosition()).findViewById(R.id.choose);
                                                    choose.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The lists are cleared only after the loop, because the loop reads ids from
                    // selectedIds.
                    selectedIds.clear();
                    selectedOrientations.clear();
                    footerCountButton.setText("" + selectedImageLayout.getChildCount());
                    deleteAllText.setText("(" + selectedImageLayout.getChildCount() + ")");
                    countText.setText("ADD (" + selectedImageLayout.getChildCount() + ")");
                    getView().findViewById(R.id.gallery_max).setVisibility(View.VISIBLE);
                    deleteAllText.setVisibility(View.VISIBLE);

                }
            }

            // Three different controls all end in the same confirmation step.
            if (id == R.id.button_footer_count || id == R.id.gallery_next || id == R.id.tv_count) {
                confirmSelection();
            }
        }
    }

    public View.OnClickListener clickListener = new ClickHandler();

    public List<Long> selectedIds = new ArrayList<>();
    public List<String> selectedPaths = new ArrayList<>();
    public List<Integer> selectedOrientations = new ArrayList<>();

    /**
     * Creates one GalleryImage per image of the album at positon, copying id, orientation and path
     * from the same index of the album's parallel lists.
     */
    public final List<GalleryImage> buildAlbumItems(int positon) {
        List<GalleryImage> items = new ArrayList<>();
        Album album = albums.get(positon);
        List<Long> selectedID = album.imageIds;
        List<String> selectedPaths = album.paths;
        List<Integer> selectedOrientations = album.orientations;
        for (int i = 0; i < selectedID.size(); i++) {
            GalleryImage item = new GalleryImage(activity, "", 0, false, selectedID.get(i), selectedOrientations.get(i));
            item.path = selectedPaths.get(i);
            items.add(item);
        }
        return items;
    }

    // loads the mini thumbnail of an image, rotated by its orientation
    private static Bitmap GetBitmap(Context context, long imageId, int orientation) {
        // A null context yields null without touching the content resolver.
        if (context != null) {
            Bitmap image = null;
            try {
                // Any exception from the thumbnail lookup is swallowed and treated as no
                // thumbnail.
                image = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), imageId, MediaStore.Images.Thumbnails.MINI_KIND, null);
            } catch (Exception ignored) {
            }
            if (image != null) {
                Bitmap rotatedImage = null;
                Matrix matrix = new Matrix();
                // Only 90, 180 and 270 add a rotation; another non-zero value still goes through
                // createBitmap, with an identity matrix.
                if (orientation != 0) {
                    if (orientation == 90) {
                        matrix.postRotate(90);
                    } else if (orientation == 180) {
                        matrix.postRotate(180);
                    } else if (orientation == 270) {
                        matrix.postRotate(270);
                    }
                    rotatedImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
                }
                // If createBitmap returns a new bitmap, the unrotated source is recycled; if it
                // returns the source itself, that bitmap is kept, not recycled.
                if (rotatedImage == null) {
                    rotatedImage = image;
                } else if (rotatedImage != image) {
                    image.recycle();
                    image = null;
                }
                image = rotatedImage;
            }
            return image;
        }
        return null;
    }

    /**
     * Linear search that returns (album index, item index) of the first match in x and y, skipping
     * the trailing album-list entry; returns null when no real album holds the id.
     */
    public Point findItemPosition(long imageId) {
        for (int i = 0; i < albums.size() - 1; i++) {
            List<GalleryImage> items = albums.get(i).items;
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j).imageId == imageId) {
                    return new Point(i, j);
                }
            }
        }
        return null;
    }

    public void confirmSelection() {
        // Copies the selected ids and orientations, in selection order, into primitive arrays of
        // the same length.
        final int N = selectedIds.size();
        if (N > 0) {
            long[] imageIds = new long[N];
            for (int i = 0; i < N; i++) {
                imageIds[i] = selectedIds.get(i);
            }
            int[] orientations = new int[N];
            for (int i = 0; i < N; i++) {
                orientations[i] = selectedOrientations.get(i);
            }
            try {
                // Any exception from the transaction, including a detached fragment where
                // getActivity() is null, is caught and ignored.
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            } catch (Exception ex) {
            }
        } else {
            Toast toast = Toast.makeText(context, String.format(getString(R.string.gallery_message_select_one), 1), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
        }
    }

    /**
     * The three lists are parallel: index i in imageIds, orientations and paths describes the same
     * image. For the trailing album-list entry only items is set.
     */
    public class Album {
        public int bucketId;
        public List<GalleryImage> items;
        public long coverId;
        public String coverPath;
        public String name;
        public List<Long> imageIds = new ArrayList<Long>();
        public List<Integer> orientations = new ArrayList<>();
        public List<String> paths = new ArrayList<>();
    }
}
