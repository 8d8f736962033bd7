package callback;

/**
 * The action that runs once the ad step is over (an ad closed, or no ad was shown).
 */
public interface ActionListener {
    void onAction();
}
