/*
 * Binds ItemInfo entries into one row layout. The selected position shows item.index as its icon
 * with the selected colour and tint; other positions show item.kind with the normal colour and
 * tint. Each row's click goes to a j_2 built with the holder and 4.
 */
package menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ItemInfo;
import com.applovin.impl.mediation.debugger.ui.a.j_2;
import photoBeautyPlus.makeup.camera.R;
import tint.IconTint;

import java.util.List;

/**
 * Mode menu of a tool: icon-and-title items, one of them selected. A tap selects the item and
 * tells menuSelectListener its position.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.PhotoItemHolder> {
    public List<ItemInfo> items;
    public Context context;
    public MenuSelectListener menuSelectListener;
    /**
     * -1 means no row is drawn as selected.
     */
    public int selectedPosition = -1;
    public int previousPosition = -1;
    /** Each item fills its cell of the list's width. */
    public boolean fullSize;
    /** The title sits under the icon. */
    public boolean verticalText;

    public MenuAdapter(List<ItemInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PhotoItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bottom_main_menu, parent, false);
        // Read when a holder is created, so it must be set before the list first lays out.
        if (fullSize) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new PhotoItemHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoItemHolder holder, int position) {
        ItemInfo item = items.get(position);
        // Read at each bind, so a change shows after the rows are rebound.
        holder.root.setOrientation(verticalText ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        holder.title.setText(item.label);
        if (position == selectedPosition) {
            // index and kind are drawable resource ids here: index for the selected icon, kind for
            // the normal one.
            holder.icon.setImageResource(item.index);
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.selected_main));
            IconTint.applySelectedTint(context, holder.icon);
        } else {
            holder.icon.setImageResource(item.kind);
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.text_main));
            IconTint.applyNormalTint(context, holder.icon);
        }
    }

    public static class PhotoItemHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so the click handler can reach the adapter from the holder.
         */
        public final MenuAdapter adapter;
        public final ImageView icon;
        public final TextView title;
        public final LinearLayout root;

        public PhotoItemHolder(MenuAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            icon = view.findViewById(R.id.menuIcon);
            title = view.findViewById(R.id.menuTitle);
            root = view.findViewById(R.id.root);
            view.setOnClickListener(new j_2(this, 4));
        }
    }

    public interface MenuSelectListener {
        void onMenuItemSelected(int position);
    }
}
