/*
 * Shows a list of bottom-menu entries, each an icon with a label, and highlights at most one of
 * them. The selected index lives in selectedPosition, where -1 means nothing is selected.
 * setSelectedPosition and clearSelection only change that index and ask the RecyclerView to rebind
 * the affected rows. onBindViewHolder then reads the index to choose each row's drawable, text
 * colour and tint. Each holder registers its click handler on its root layout when it is created.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import photoBeautyPlus.makeup.camera.R;

import app.editor.ItemInfo;
import com.applovin.impl.a.a.b.a.d_2;
import tint.IconTint;

public class BottomMenuAdapter extends RecyclerView.Adapter {

    public List<ItemInfo> items;
    public Context context;
    /**
     * Colour resource id painted behind every row on each bind; it defaults to R.color.menu_main.
     */
    public int backgroundColorRes;
    /**
     * One wrap-content LayoutParams instance that every inflated row uses in place of the params
     * from its layout file.
     */
    public LinearLayout.LayoutParams itemLayoutParams;
    /**
     * When true, onBindViewHolder skips the selected and normal styling. Each row then keeps its
     * kind drawable with no tint and no colour change.
     */
    public boolean iconsDisabled;
    /**
     * When true, every bound row gets a fixed padding of 10 horizontally and 20 vertically. When
     * false, the padding is left as it is.
     */
    public boolean paddingEnabled;
    public int menuType;
    public String menuName;

    public OnMenuItemClickListener listener;
    /**
     * Adapter index of the highlighted row. -1 means none; the constructor starts it at -1.
     */
    public int selectedPosition;
    public int defaultIndex;

    public BottomMenuAdapter(List<ItemInfo> items, Context context) {
        Color.parseColor("#000000");
        menuType = 0;
        Color.parseColor("#DD9E4B");
        selectedPosition = -1;
        backgroundColorRes = R.color.menu_main;
        menuName = "";
        paddingEnabled = false;
        this.items = items;
        this.context = context;
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Notifies the current row before the reset, so the row's rebind sees -1 and draws it
     * unselected.
     */
    public void clearSelection() {
        notifyItemChanged(selectedPosition);
        selectedPosition = -1;
    }

    /**
     * Rebinds the old row, then the new one. Example: with row 2 selected, calling with 5 rebinds
     * rows 2 and 5. A negative position leaves selectedPosition as it is, so clearing the
     * selection is done with clearSelection.
     */
    public void setSelectedPosition(int position) {

        if(selectedPosition >= 0){
            notifyItemChanged(selectedPosition);
        }

        if (position >= 0) {
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuVH = (MenuViewHolder) holder;

        ItemInfo itemInfo = items.get(position);

        if (paddingEnabled) {
            menuVH.root.setPadding(10, 20, 10, 20);
        }

        Objects.requireNonNull(itemInfo);
        // The kind drawable is set before the styling block, so rows keep an icon even when
        // iconsDisabled skips that block.
        menuVH.icon.setImageResource(itemInfo.kind);
        menuVH.title.setText(itemInfo.label);

        menuVH.itemView.setBackgroundColor(context.getResources().getColor(backgroundColorRes));

        if(!iconsDisabled) {
            if (position == selectedPosition) {
                menuVH.title.setTextColor(ContextCompat.getColor(context, R.color.selected_main));
                // A selected row swaps to the drawable in index and gets the selected tint. The
                // other rows go back to kind with the normal tint.
                menuVH.icon.setImageResource(itemInfo.index);
                IconTint.applySelectedTint(context, menuVH.icon);

            } else {
                menuVH.title.setTextColor(ContextCompat.getColor(context, R.color.text_main));
                menuVH.icon.setImageResource(itemInfo.kind);
                IconTint.applyNormalTint(context, menuVH.icon);

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated view is not attached to parent here because RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bottom_main_menu, parent, false);
        view.setLayoutParams(itemLayoutParams);
        return new MenuViewHolder(view);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout root;
        /**
         * Reference to the adapter that created this holder.
         */
        public BottomMenuAdapter outer = BottomMenuAdapter.this;

        @SuppressLint("CutPasteId")
        public MenuViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.menuIcon);
            title = view.findViewById(R.id.menuTitle);
            root = view.findViewById(R.id.root);

            // The click listener is attached to the root view found by id. It is built from this
            // holder and the constant 6.
            root.setOnClickListener(new d_2(this, 6));
        }
    }


    /**
     * Callback that receives the adapter position of a chosen menu entry. The adapter's listener
     * field holds it.
     */
    public interface OnMenuItemClickListener {
        public void onItemSelected(int position);
    }
}
