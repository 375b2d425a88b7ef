// Stand-in for the Tapdaq ad SDK: no network, no ad content, only what the app calls.
package com.tapdaq.sdk;

import android.app.Activity;

import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

import java.util.HashSet;
import java.util.Set;

public class Tapdaq {
    private static final Tapdaq INSTANCE = new Tapdaq();
    private final Set<String> readyInterstitials = new HashSet<>();

    public static Tapdaq getInstance() { return INSTANCE; }

    public void initialize(Activity activity, String appId, String clientKey, TapdaqConfig config, TMInitListener listener) {
        listener.didInitialise();
    }

    /**
     * Calls didLoad at once with no network fetch, unlike the real SDK, which loads
     * asynchronously.
     */
    public void loadInterstitial(Activity activity, String placement, TMAdListener listener) {
        readyInterstitials.add(placement);
        listener.didLoad();
    }

    public boolean isInterstitialReady(Activity activity, String placement) {
        return readyInterstitials.contains(placement);
    }

    public void showInterstitial(Activity activity, String placement, TMAdListener listener) {
        readyInterstitials.remove(placement);
    }
}
