package app.seekbar;

import seekbar.ProgressChangeListenerBase;

/**
 * The SeekBar listener with a progress label that the effect panels keep apart from the others.
 */
public abstract class ProgressLabelListener extends ProgressChangeListenerBase {
}
