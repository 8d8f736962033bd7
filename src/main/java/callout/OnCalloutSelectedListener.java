package callout;

/**
 * Told which item of a photo.ui2.CalloutAdapter grid was tapped.
 */
public interface OnCalloutSelectedListener {
    void onCalloutSelected(int position);
}
