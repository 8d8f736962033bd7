package color;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A colour list whose picker row opens the colour picker; a picked colour goes to colorListener.
 */
public class ColorListAdapter {
    public Context context;
    public RecyclerView recyclerView;
    public int selectedPosition;
    public ColorListener colorListener;

    public class ColorPickerHolder extends RecyclerView.ViewHolder {
        public final ColorListAdapter outer = ColorListAdapter.this;
        public View checkView;

        public ColorPickerHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ColorListener {
        void onColorChosen(int color);
    }
}
