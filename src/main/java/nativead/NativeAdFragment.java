package nativead;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * A page holding a native ad. No ad network is reachable here, so no ad loads and the page stays
 * empty, as when an ad fails.
 */
public class NativeAdFragment extends Fragment {
    public boolean autoLoad = true;

    public static NativeAdFragment newInstance(int layoutId, String houseAdsAsset, int admobLayoutId, boolean autoLoad) {
        NativeAdFragment fragment = new NativeAdFragment();
        Bundle args = new Bundle();
        args.putInt("layoutId", layoutId);
        args.putString("houseAdsAsset", houseAdsAsset);
        args.putInt("admobLayoutId", admobLayoutId);
        fragment.setArguments(args);
        fragment.autoLoad = autoLoad;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
