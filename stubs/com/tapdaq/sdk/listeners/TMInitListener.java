// Stand-in for the Tapdaq ad SDK: no network, no ad content, only what the app calls.
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.common.TMAdError;

public class TMInitListener {
    public void didInitialise() { }

    public void didFailToInitialise(TMAdError error) { }
}
