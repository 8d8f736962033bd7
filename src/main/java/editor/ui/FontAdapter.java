/*
 * RecyclerView adapter with one row per font file name, each label drawn in that font from the
 * "font_text/" assets. The row at selectedPosition gets a highlight background. Clicks and
 * selection changes go to the listener; the adapter sends no change notifications itself, so
 * highlights move only when rows are rebound.
 */
package editor.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photoBeautyPlus.makeup.camera.R;

public class FontAdapter extends RecyclerView.Adapter {
    public OnFontSelectedListener listener;
    /**
     * -1 means nothing is selected, since no row index matches it.
     */
    public int selectedPosition = -1;
    public String[] fonts;
    public Context context;
    
    public FontAdapter(String[] fonts, Context context, int size) {
        this.fonts = fonts;
        this.context = context;
    }
    
    public Typeface createTypeface(String fontName) {
        // Builds a new Typeface on each call, so every bind reads the font asset again.
        return Typeface.createFromAsset(context.getAssets(), "font_text/" + fontName);
    }
    
    public void setSelectedPosition(int position) {
        // The old value is kept so the listener gets both rows. For example, moving from 2 to 5
        // reports (2, 5), and the first pick reports (-1, 5).
        int previousPosition = selectedPosition;
        selectedPosition = position;
        if (listener != null)
            listener.onSelectionChanged(previousPosition, selectedPosition);
    }
    
    @Override
    public int getItemCount() {
        return fonts.length;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        holder.label.setTypeface(createTypeface(fonts[i]));
        // Both branches set a background because recycled rows keep whatever background the
        // previous row had.
        if (i == selectedPosition) {
            holder.layout.setBackgroundResource(R.drawable.selected_color_blue);
            return;
        } else {
            holder.layout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_font, parent, false);
        return new FontViewHolder(itemView);
    }
    
    public interface OnFontSelectedListener {
        void onFontSelected(int position);

        void onSelectionChanged(int fromPosition, int toPosition);
    }
    
    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public View layout;
        
        public FontViewHolder(View v) {
            super(v);
            label = (TextView) v.findViewById(R.id.text);
            layout = v.findViewById(R.id.layout_item);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1), which is passed on
                    // unchanged.
                    listener.onFontSelected(getAdapterPosition());
                }
            });
        }
    }
}
