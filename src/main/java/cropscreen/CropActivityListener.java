package cropscreen;

/**
 * Marker for holders of the crop activity.
 */
public interface CropActivityListener {
}
