/*
 * Lists the PNG and JPG images found in a folder under the public Pictures directory, groups their
 * paths by the day each file was last modified, and shows the groups in a RecyclerView. If no
 * images are found, an empty-state view is shown instead. All of the work happens in onCreate: it
 * scans the folder into PhotoItem objects, sorts them with NameComparator, then folds them into
 * DateGroup entries that are handed to AlbumGroupAdapter.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.i.n_2;
import com.applovin.impl.mediation.debugger.ui.a.j_2;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import photo.ui.NameComparator;

import photoBeautyPlus.makeup.camera.R;

import data.PhotoItem;

import app.collage.AlbumGroupAdapter;

import config.PathConfig;

import app.ads.AdHelper;

public class AlbumActivity extends AppCompatActivity {

    /**
     * Start index for the loops over photoItems and dateGroups; at 0, every item and group is
     * visited.
     */
    public static final int initialValue = 0;

    public RecyclerView recyclerView;
    public ImageButton cancelButton;
    public AlbumGroupAdapter adapter;
    /**
     * Holds one entry per distinct day key, in the order the keys first appear in the sorted walk;
     * it stays null when no images are found.
     */
    public List<DateGroup> dateGroups;


    /**
     * Matching is done on date, which holds the "dd-MM-yyyy" key; label holds the long
     * locale-formatted text of the same day; photos holds src paths.
     */
    public class DateGroup {
        public String date;
        public List<String> photos;
        public String label;

        public DateGroup(String date, List<String> photos, String label) {
            this.date = date;
            this.photos = photos;
            this.label = label;
        }

    }

    public List<PhotoItem> photoItems;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity);
        cancelButton = (ImageButton) findViewById(R.id.btnCancel);
        recyclerView = (RecyclerView) findViewById(R.id.reGroupPhoto);

        String saveFolder = getString(R.string.save_folder);
        ArrayList<PhotoItem> items = new ArrayList<>();
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String path;
        File file = new File(directory, saveFolder);
        // If the folder is missing or list() returns null, items stays empty and the empty layout
        // is shown.
        if (file.exists()) {

            String[] lista = file.list();
            if (lista != null) {
                for (int i = 0; i < lista.length; i++) {
                    // The check is a case-sensitive substring match, not an extension check:
                    // "a.jpg.txt" is kept, while "IMG.JPG" is skipped.
                    if (lista[i].contains("png") ||
                            lista[i].contains("jpg")) {

                        String string = lista[i];
                        File p = new File(file, string);

                        long time = p.lastModified();
                        Date date = new Date(time);

                        String name = lista[i];
                        // The src string is built from PathConfig.basePath plus the folder and
                        // file name, not from the File used to read the modification time.
                        path = PathConfig.basePath + "/" + saveFolder + "/" + lista[i];
                        PhotoItem item = new PhotoItem(name, path, 0);
                        item.date = date;
                        items.add(item);
                    }

                }
            }
        }
        photoItems = items;
        View emptyLayout = findViewById(R.id.imv_album_nodata);

        if (!photoItems.isEmpty()) {
            dateGroups = new ArrayList<>();
            // Sorting first fixes both the order in which groups are created and the order of
            // paths within each group.
            Collections.sort(this.photoItems, new NameComparator(this));
            for (int i = initialValue; i < this.photoItems.size(); i++) {
                // The key uses the default time zone, so two files a few minutes apart across
                // midnight land in different groups.
                String dateKey = new SimpleDateFormat("dd-MM-yyyy").format(this.photoItems.get(i).date);
                String dateLabel = DateFormat.getDateInstance(DateFormat.LONG).format(this.photoItems.get(i).date);
                boolean exists = false;
                int j = initialValue;
                // Runs a linear scan only to learn whether the key exists; the loop below repeats
                // the same scan to fetch the matching group.
                while (j < this.dateGroups.size()) {
                    if (dateKey.equals(this.dateGroups.get(j).date)) {
                        exists = true;
                        break;
                    }
                    j++;
                }
                if (exists) {
                    DateGroup adicionabagulho = null;
                    int k = 0;
                    while (k < this.dateGroups.size()) {
                        if (dateKey.equals(this.dateGroups.get(k).date)) {
                            adicionabagulho = this.dateGroups.get(k);
                            break;
                        }
                        k++;
                    }
                    // Prepending reverses order within a group: sorted a, b, c on one day give
                    // [a], then [b, a], then [c, b, a].
                    adicionabagulho.photos.add(0, this.photoItems.get(i).src);
                } else {
                    List<String> paths = new ArrayList<>();
                    paths.add(this.photoItems.get(i).src);
                    DateGroup dateItem = new DateGroup(dateKey, paths, dateLabel);
                    this.dateGroups.add(dateItem);
                }
            }


            adapter = new AlbumGroupAdapter(this.dateGroups);
            adapter.listener = new n_2(this, 8);
            // With reverseLayout true, adapter position 0 sits at the bottom, so the group created
            // last is drawn at the top.
            LinearLayoutManager mlm2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
            mlm2.setStackFromEnd(true);
            recyclerView.setLayoutManager(mlm2);
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(20);
            emptyLayout.setVisibility(View.GONE);

        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // Runs in both branches, so the sponsored slot loads whether or not images were found.
        AdHelper.loadSponsored(this, ((ViewGroup) findViewById(R.id.fml_save_sponsored)), 3);
        cancelButton.setOnClickListener(new j_2(this, 13));
    }
}
