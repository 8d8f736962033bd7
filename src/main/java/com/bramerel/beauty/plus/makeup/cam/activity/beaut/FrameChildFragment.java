/*
 * Fills a three-column grid of frame thumbnails from one of two sources named in the fragment
 * arguments. A non-empty "sdcard" folder path is used if present; otherwise the asset folder under
 * "frames/" named by "assets" is used. Items are gathered in initListeners and handed to a
 * StickerAdapter together with the callback field, and that adapter is set on the bound
 * RecyclerView.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import frame.FrameItem;

import app.eraser.StickerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import text.draw.ui.ColorItemCallback;

import screen.ScreenInfo;

import permission.PermissionChecker;

public class FrameChildFragment extends BaseMvpFragment {


    @BindView(photoBeautyPlus.makeup.camera.R.id.rcv_data)
    public RecyclerView recyclerView;
    public StickerAdapter adapter;
    /**
     * Must be set before initListeners runs, because it is passed to the adapter there.
     */
    public ColorItemCallback callback;

    @Override
    public int getLayoutId() {
        return photoBeautyPlus.makeup.camera.R.layout.layout_list_frame;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // getArguments must not be null here, though either key may be absent.
        String path = getArguments().getString("assets");
        String sdcard = getArguments().getString("sdcard");
        ArrayList<FrameItem> frames = new ArrayList<>();
        // A missing or empty sdcard path selects the asset branch. A path that is not a directory,
        // or a folder with no files, leaves the list empty.
        if (sdcard != null && !sdcard.equals("")) {
            File folder = new File(sdcard);
            if (folder.isDirectory()) {
                File[] files = folder.listFiles();
                if (files != null && files.length > 0) {
                    // Sorting by File's natural path order gives a stable grid order, and names
                    // that are not images are skipped.
                    Arrays.sort(files);
                    for (int i = 0; i < files.length; i++) {
                        if (PermissionChecker.isImageFile(files[i].getName())) {
                            FrameItem frame = new FrameItem(files[i].getAbsolutePath(), "", "", "");
                            frames.add(frame);
                        }
                    }

                }
            }
        } else {
            try {
                // An IOException here is only printed, which leaves the grid empty.
                String[] files = getActivity().getAssets().list("frames/" + path);
                for (String file : files) {
                    FrameItem frame = new FrameItem(-1, "frames/" + path + "/" + file);
                    frames.add(frame);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        adapter = new StickerAdapter(frames, getActivity(), callback);
        // Each thumbnail is one third of the screen width, matching the three columns; for
        // example, 1080px gives 360px per cell.
        adapter.imageSize = (ScreenInfo.screenWidth / 3);
        adapter.itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initContent() {

    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public MvpView createView() {
        return null;
    }
}
