package app.text.listeners;

import callback.FragmentCallback;

/**
 * Stateless int callback that ignores every value, shared through INSTANCE.
 */
public final class DefaultIntCallback implements FragmentCallback {

    public static final DefaultIntCallback INSTANCE = new DefaultIntCallback();

    @Override
    public final void onIntChanged(int v) {
        // do nothing
    }
}
