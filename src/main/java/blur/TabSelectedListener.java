/*
 * Swaps the fragment's panel when the tab changes: position 0 gets optionFragment and every other
 * position gets colorFragment. A tab that is tapped again keeps its panel in place.
 */
package blur;

import com.google.android.material.tabs.TabLayout;

/**
 * The first tab shows the option panel, the second the colour panel.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final BlurEraserFragment fragment;

    public TabSelectedListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            fragment.replaceFragment(fragment.optionFragment);
        } else {
            fragment.replaceFragment(fragment.colorFragment);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
