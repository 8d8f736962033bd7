package photo.ui;

/**
 * Marker for the view side of a presenter pair; it has no members.
 */
public interface MvpView {
}
