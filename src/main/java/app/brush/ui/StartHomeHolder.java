/*
 * Builds one pager page in code: a center-cropped ImageView showing the drawable in imageRes, with
 * a click listener attached. imageRes must be set before the view is created, because onCreateView
 * reads it only once.
 */
package app.brush.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.applovin.impl.a.a.b_2;

/**
 * One slide of the home pager: a picture that opens the editor when tapped.
 */
public class StartHomeHolder extends Fragment {
    public Listener listener;
    public int imageRes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(imageRes);
        imageView.setOnClickListener(new b_2(this, 7));
        return imageView;
    }

    public interface Listener {
    }
}
