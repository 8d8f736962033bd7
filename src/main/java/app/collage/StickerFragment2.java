/*
 * Builds the sticker picker: a ViewPager with one StickerChildFragment per sticker set, and a
 * horizontal header list of thumbnails from StickerAdapter. Sets come first from folders under the
 * directory returned by PermissionChecker.getDirectory, then from the subfolders of the "stickers"
 * asset folder. The header and the pager keep each other in step: onItemSelected moves the pager,
 * and StickerPageListener updates the header highlight on page changes. An optional "title"
 * argument chooses the page opened first.
 */
package app.collage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.StickerChildFragment;

import app.text.listeners.UndoListener;
import text.draw.ui.ColorItemCallback;
import frame.FrameItem;
import frames.FrameConstants;
import permission.PermissionChecker;
import app.editor.StickerAdapter;
import app.editor.TabPagerAdapter;
import screen.ScreenSizes;
import messages.ToastHelper;

import photoBeautyPlus.makeup.camera.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickerFragment2 extends Fragment implements UndoListener {

    public ViewPager viewPager;
    public StickerAdapter adapter;
    public TabPagerAdapter pagerAdapter;
    public List<FrameItem> frameItems;
    public RecyclerView recyclerView;
    /**
     * Names of the asset sticker folders. It stays null when listing them fails, and the asset
     * loop is then skipped.
     */
    public String[] stickerNames;
    public ColorItemCallback listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker_frame, container, false);

        try {
            // On an IOException, a toast is shown and onCreateView goes on with storage sets only.
            stickerNames = getActivity().getAssets().list("stickers");
        } catch (IOException e) {
            e.printStackTrace();
            ToastHelper.show(getContext(), R.string.not_load_sticker);
        }

        String savedSticker = null;
        // Index of the page opened first. It stays 0 unless a storage folder matches the "title"
        // argument.
        int savedPosition = 0;

        if (getArguments() != null) {
            savedSticker = getArguments().getString("title", null);
        }

        viewPager = (ViewPager) view.findViewById(R.id.vpg_fragment_sticker_frame);

        viewPager.getLayoutParams().height = ScreenSizes.getPagerHeight();

        // The adapter is created before frameItems is replaced by a new list. The list it actually
        // shows is handed over through adapter.items after both loops.
        adapter = new StickerAdapter(frameItems, getActivity(), this);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        frameItems = new ArrayList<>();

        // The pager starts with empty title and fragment lists and has no adapter until they are
        // filled.
        pagerAdapter.titles.clear();
        pagerAdapter.fragments.clear();
        viewPager.setAdapter(null);

        File file = PermissionChecker.getDirectory(getActivity(), "/s/", "");

        // A null directory becomes an empty array, so the storage loop does nothing.
        File[] files = file == null ? new File[0] : file.listFiles();

        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                files[i].getName();
                String frameFolder = FrameConstants.folder;
                // Only folders with more than one entry are examined. Folders with one entry or
                // none are skipped, not deleted.
                if (files[i].listFiles().length > 1) {
                    String[] names = files[i].list();
                    boolean isEmpty = true;

                    for (String n : names) {
                        int idx = n.lastIndexOf('.');
                        // The extension is the text after the last dot. Names with no dot, or only
                        // a leading one, get "", and the comparison is case-sensitive.
                        String ext = idx > 0 ? n.substring(idx + 1) : "";

                        if (ext.equals("png") || ext.equals("jpg")) {
                            isEmpty = false;
                            break;
                        }
                    }

                    // Folders holding no png or jpg file are removed
                    if (isEmpty) {
                        PermissionChecker.deleteFolder(files[i].getAbsolutePath());

                        // Remove the matching .dat file as well
                        File filedat = new File(files[i].getAbsolutePath() + ".dat");
                        if (filedat.exists()) {
                            filedat.delete();
                        }

                        continue;
                    }

                    StickerChildFragment stickerchild = new StickerChildFragment();
                    Bundle bundle = new Bundle();
                    String source = files[i].getAbsolutePath();
                    // The child fragment gets the folder's absolute path under the key "sdcard".
                    bundle.putString("sdcard", source);
                    stickerchild.setArguments(bundle);

                    pagerAdapter.fragments.add(stickerchild);
                    // Only storage sets add a title. Asset sets add a fragment without one.
                    pagerAdapter.titles.add(files[i].getName());

                    // "%20" becomes a space before the comparison. Example: the folder "My%20Set"
                    // matches the title "My Set", and savedPosition becomes the index of the page
                    // just added.
                    String name = files[i].getName().replaceAll("%20", " ");
                    if (savedSticker != null && savedSticker.equals(name)) {
                        savedPosition = pagerAdapter.getCount() - 1;
                    }

                    if (files[i].getAbsolutePath() != null && !files[i].getAbsolutePath().equals("")) {
                        if (files[i].isDirectory()) {
                            File[] files2 = files[i].listFiles();
                            if (files2 != null && files2.length > 0) {
                                for (int k = 0; k < files2.length; k++) {
                                    String name1 = files2[k].getName();
                                    // The first file that passes isImageFile becomes this set's
                                    // header thumbnail, and at most one is added per folder.
                                    if (PermissionChecker.isImageFile(name1)) {
                                        frameItems.add(new FrameItem(files2[k].getAbsolutePath(), "", "", ""));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (stickerNames != null && stickerNames.length > 0) {
            for (int i = 0; i < stickerNames.length; i++) {
                try {
                    // The first file listed in each asset sticker folder is used as that set's
                    // thumbnail.
                    String[] files3 = getActivity().getAssets().list("stickers/" + stickerNames[i]);

                    FrameItem frameItem = new FrameItem(-1, "stickers/" + stickerNames[i] + "/" + files3[0]);
                    frameItems.add(frameItem);

                    // Asset pages are created from the folder name alone.
                    StickerChildFragment stickerchild2 = StickerChildFragment.newInstance(stickerNames[i], null, null);

                    pagerAdapter.fragments.add(stickerchild2);

                } catch (IOException e) {
                    e.printStackTrace();

                }
            }


        }
        // Gives the adapter the complete list, storage sets first and then asset sets.
        adapter.items = frameItems;
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new StickerPageListener(this));

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_sticker_header);
        linearLayout.getLayoutParams().height = ScreenSizes.getHeaderHeight();

        recyclerView = (RecyclerView) view.findViewById(R.id.rcv_data);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The same saved index opens the page, highlights the header entry and scrolls the header
        // list.
        if (viewPager != null) {
            viewPager.setCurrentItem(savedPosition);
        }

        if (adapter != null) {
            adapter.setSelectedPosition(savedPosition);
        }

        if (recyclerView != null) {
            recyclerView.scrollToPosition(savedPosition);
        }


        return view;
    }


    /**
     * Highlights the chosen header entry and moves the pager to it. The page change that follows
     * calls setSelectedPosition again through StickerPageListener, which only rebinds the same
     * row.
     */
    @Override
    public void onItemSelected(int pos) {
        adapter.setSelectedPosition(pos);
        viewPager.setCurrentItem(pos);
    }
}
