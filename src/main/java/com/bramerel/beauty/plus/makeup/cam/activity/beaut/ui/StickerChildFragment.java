/*
 * Builds one page of a sticker grid. newInstance stores the pack, an optional folder path and a
 * title in the fragment arguments. onCreateView reads them back and collects FrameItems, either
 * from the image files in that folder or from the asset entries under stickers/<pack>. It then
 * shows them through a StickerAdapter in a four-column grid. The adapter's listener is taken from
 * the parent fragment, which is cast to StickerFragment2.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.collage.StickerFragment2;
import app.eraser.StickerAdapter;
import frame.FrameItem;
import permission.PermissionChecker;
import photoBeautyPlus.makeup.camera.R;

/**
 * One page of the sticker picker: a grid of the stickers of one pack, from the assets folder
 * stickers/<pack> or from a downloaded folder ("sdcard"). A tap hands the item to the picker's
 * listener.
 */
public class StickerChildFragment extends Fragment {

    public RecyclerView recyclerView;
    public StickerAdapter adapter;

    /**
     * The keys written here, "assets" for the pack and "sdcard" for the folder, must match the
     * ones read back in onCreateView.
     */
    public static StickerChildFragment newInstance(String pack, String sdcard, String title) {
        StickerChildFragment fragment = new StickerChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("assets", pack);
        bundle.putString("sdcard", sdcard);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list_sticker, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        // A missing arguments bundle is treated as an empty one, so both strings read as null and
        // the assets branch runs.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String pack = args.getString("assets");
        String sdcard = args.getString("sdcard");
        ArrayList<FrameItem> stickers = new ArrayList<>();
        // A non-empty folder path always wins. Assets are listed only when sdcard is null or
        // empty.
        if (sdcard != null && !sdcard.equals("")) {
            // listFiles returns null when the path is not a readable directory; the page is then
            // left with an empty list.
            File[] files = new File(sdcard).listFiles();
            if (files != null) {
                // Files are sorted by pathname before filtering, so the grid order does not depend
                // on the order the file system returns.
                Arrays.sort(files);
                for (File file : files) {
                    // Only names accepted by PermissionChecker.isImageFile become items; other
                    // files in the folder are skipped.
                    if (PermissionChecker.isImageFile(file.getName())) {
                        stickers.add(new FrameItem(file.getAbsolutePath(), file.getName(), pack, ""));
                    }
                }
            }
        } else {
            try {
                String[] files = requireContext().getAssets().list("stickers/" + pack);
                for (String file : files) {
                    FrameItem item = new FrameItem(-1, "stickers/" + pack + "/" + file);
                    item.name = file;
                    stickers.add(item);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A parent of another type makes this cast throw ClassCastException. With no parent, the
        // adapter is built with a null listener.
        StickerFragment2 menu = (StickerFragment2) getParentFragment();
        adapter = new StickerAdapter(stickers, requireContext(), menu != null ? menu.listener : null);
        // Each cell gets a quarter of the screen width to match the four grid columns; e.g. 1080
        // px wide gives 270 px.
        adapter.imageSize = getResources().getDisplayMetrics().widthPixels / 4;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
