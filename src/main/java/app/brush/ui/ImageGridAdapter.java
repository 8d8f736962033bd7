/*
 * Feeds a GridView with gallery pictures. Each cell is inflated once from item_gallery_grid and
 * then reused, and Glide loads its image from the item's file path. The item's mode fills the
 * count label and decides whether the label and the choose mark are visible. Positions double as
 * item ids.
 */
package app.brush.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import blur.GalleryImage;
import photoBeautyPlus.makeup.camera.R;

/**
 * Grid cells of the gallery chooser: the picture, and how many times it is picked (mode).
 */
public class ImageGridAdapter extends BaseAdapter {
    public Context context;
    public List<GalleryImage> items;
    public GridView gridView;

    public ImageGridAdapter(Context context, List<GalleryImage> items, GridView gridView) {
        this.context = context;
        this.items = items;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gallery_grid, parent, false);
        }
        GalleryImage item = items.get(position);
        ImageView imageView = convertView.findViewById(R.id.imageView);
        TextView countView = convertView.findViewById(R.id.textViewSelectedItemCount);
        View choose = convertView.findViewById(R.id.choose);
        if (item.path != null) {
            Glide.with(context).load(new File(item.path)).into(imageView);
        }
        // Concatenating with an empty string passes a CharSequence, because setText with a bare
        // int would look the number up as a string resource.
        countView.setText("" + item.mode);
        // A mode of 0 or below hides both marks: the label becomes INVISIBLE and keeps its space,
        // while the choose mark becomes GONE. For example, mode 2 shows "2" and the mark.
        countView.setVisibility(item.mode > 0 ? View.VISIBLE : View.INVISIBLE);
        choose.setVisibility(item.mode > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
