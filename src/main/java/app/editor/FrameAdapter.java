/*
 * Shows a row of frame thumbnails from a list of FrameItem, each with its folder name and a
 * background colour marking the selected position. Items of type 2 load their thumbnail from a
 * file path through Picasso; all other types load an asset image. onCreateViewHolder stores the
 * parent's context, which binding then uses for Picasso tags and colours. setSelectedPosition has
 * the old and new rows rebound, so only the selected row gets the highlight colour.
 */
package app.editor;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.a.a.b.a.d_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.text.listeners.UndoListener;
import frame.FrameItem;

import java.io.File;
import java.util.List;

import photoBeautyPlus.makeup.camera.R;

public class FrameAdapter extends RecyclerView.Adapter {

    public Context context;
    public UndoListener listener;
    /**
     * -1 matches no row, so every row is drawn gray until a position is selected.
     */
    public int selectedPosition = -1;
    public List<FrameItem> frames;

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public FrameAdapter outer = FrameAdapter.this;

        public ImageView thumbnail;
        public TextView nameView;
        public LinearLayout root;

        public FrameViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            nameView = itemView.findViewById(com.ironsource.sdk.mediation.R.id.name);
            thumbnail = itemView.findViewById(R.id.imv_item_frame);
            // Attached once per holder, so rebinding a recycled holder does not add another
            // listener.
            thumbnail.setOnClickListener(new d_2(this, 3));
        }
    }

    public FrameAdapter(List<FrameItem> frames) {
        this.frames = frames;
    }

    /**
     * Example with 6 frames: moving from 1 to 4 rebinds rows 1 and 4. An out-of-range position
     * keeps the old selection but still rebinds the old row.
     */
    public void setSelectedPosition(int position) {
        // Deselect the previously selected item
        if (selectedPosition >= 0 && selectedPosition < frames.size()) {

            // The rebind runs on a later layout pass, when selectedPosition already holds the new
            // value, so the old row turns gray.
            notifyItemChanged(selectedPosition);
        }

        // Select the new item
        if (position >= 0 && position < frames.size()) {
            selectedPosition = position;

            notifyItemChanged(selectedPosition);
        }
    }


    @Override
    public int getItemCount() {
        return frames.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder viewHolder = (FrameViewHolder)holder;
        int frameType = frames.get(position).type;
        if(frameType == 0) {
            // A target height of 0 makes Picasso keep the aspect ratio at 100 px width. The
            // context tag groups these requests, and the placeholder colour shows until the image
            // arrives.
            RequestCreator creator = Picasso.get().load("file:///android_asset/" + frames.get(position).assetPath);
            creator.resize(100, 0);
            creator.tag(context);
            creator.placeholder(R.color.place_holder_even);
            creator.into(viewHolder.thumbnail, null);
        } else if (frameType == 2) {
            // Type 2 frames point to a file on disk rather than to an asset.
            File fileThumb = new File(frames.get(position).filePath);

            // A missing file clears the thumbnail.
            if (fileThumb.exists()) {
                RequestCreator creator = Picasso.get().load(Uri.fromFile(fileThumb));
                creator.tag(context);
                creator.placeholder(R.color.place_holder_even);
                creator.into(viewHolder.thumbnail, null);
            } else {
                // Cancelling stops an earlier request for this recycled view from filling it after
                // the view has been cleared.
                Picasso.get().cancelRequest(viewHolder.thumbnail);
                viewHolder.thumbnail.setImageDrawable(null);
            }
        } else {
            // Any type other than 0 or 2 loads its asset exactly as type 0 does.
            RequestCreator creator = Picasso.get().load("file:///android_asset/" + frames.get(position).assetPath);
            creator.resize(100, 0);
            creator.tag(context);
            creator.placeholder(R.color.place_holder_even);
            creator.into(viewHolder.thumbnail, null);
        }
        String title = frames.get(position).folderName;
        // A null title clears the text view.
        if(title != null) {
            viewHolder.nameView.setText(title);
        } else {
            viewHolder.nameView.setText("");
        }
        // The background is set on every bind because holders are recycled between positions.
        if (position == selectedPosition) {
            viewHolder.root.setBackgroundColor(ContextCompat.getColor(context, R.color.lightColorPrimary));
        } else {
            viewHolder.root.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs a context for Picasso tags and colour lookups.
        context = parent.getContext();
        View thumbnailView = LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false);
        return new FrameViewHolder(thumbnailView);
    }

}
