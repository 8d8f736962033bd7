/*
 * Handles taps in BackgroundFragment's picker row by reading and changing that fragment's public
 * fields (folderNames, imagePaths, folderAdapter, firstLoad, recyclerView). A tap either opens a
 * folder, replacing the row with that folder's images, or picks an image: the highlight moves and
 * a new thread is started with the chosen path. onSelectionChanged repaints the two affected rows
 * directly through their view holders.
 */
package app.editor;

import com.applovin.exoplayer2.b.a0_2;

import editor.ui.FontAdapter;
import photo.ui2.AssetAdapter;
import photoBeautyPlus.makeup.camera.R;

public class BackgroundFolderListener implements FontAdapter.OnFontSelectedListener {
    public final BackgroundFragment fragment;

    public BackgroundFolderListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFontSelected(int position) {
        // With several folders, a tap while firstLoad is set opens the folder at that position;
        // any other tap, including every tap when there is only one folder, picks an image.
        if (fragment.folderNames.size() > 1) {
            if (fragment.firstLoad) {
                fragment.galleryButton.setImageResource(R.drawable.ic_back);
                fragment.firstLoad = false;
                fragment.loadFolder(position);
                // The selection is cleared because, once the folder is opened, positions refer to
                // its images rather than to folders.
                fragment.folderAdapter.setSelectedPosition(-1);
            } else {
                AssetAdapter adapter = fragment.folderAdapter;
                int previousPosition = adapter.selectedPosition;
                adapter.selectedPosition = position;
                // Both rows are notified so the old one loses its highlight and the new one gains
                // it; for example, moving from 2 to 5 rebinds rows 2 and 5.
                adapter.notifyItemChanged(previousPosition);
                adapter.notifyItemChanged(adapter.selectedPosition);
                String fontName = fragment.imagePaths.get(position);
                // The chosen path goes to a newly started thread, so the tap handler returns
                // without waiting for that work.
                new Thread(new a0_2(fragment, fontName, 21)).start();
            }
        } else {
            AssetAdapter adapter = fragment.folderAdapter;
            int previousPosition = adapter.selectedPosition;
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(previousPosition);
            adapter.notifyItemChanged(adapter.selectedPosition);
            String fontName = fragment.imagePaths.get(position);
            new Thread(new a0_2(fragment, fontName, 21)).start();
        }
    }

    @Override
    public void onSelectionChanged(int previousSelection, int currentSelection) {

        // findViewHolderForAdapterPosition returns null for rows that are off screen, so only
        // visible rows are repainted here.
        FontAdapter.FontViewHolder holder = (FontAdapter.FontViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(previousSelection);
        if (holder != null) {
            // Colour 0 is fully transparent, which clears the highlight.
            holder.layout.setBackgroundColor(0);
        }
        FontAdapter.FontViewHolder currentHolder = (FontAdapter.FontViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(currentSelection);
        if (currentHolder != null) {
            currentHolder.layout.setBackgroundResource(R.drawable.selected_color_blue);
        }

    }
}
