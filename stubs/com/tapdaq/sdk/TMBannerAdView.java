// Stand-in for the Tapdaq ad SDK: no network, no ad content, only what the app calls.
package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tapdaq.sdk.common.TMBannerAdSizes;
import com.tapdaq.sdk.listeners.TMAdListener;

public class TMBannerAdView extends View {
    public TMBannerAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void load(Activity activity, TMBannerAdSizes size, TMAdListener listener) {
        listener.didLoad();
    }
}
