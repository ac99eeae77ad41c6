// Stand-in for the ad SDK's native ad (the SDK is not served). There is no ad network here, so a load
// is never answered; tests play the network by calling the listener themselves.
package com.opos.mobad.api.ad;

import android.content.Context;

import com.opos.mobad.api.listener.INativeAdListener;

public class NativeAd {
    public NativeAd(Context context, String posId, INativeAdListener listener) {
    }

    public void loadAd() {
    }

    public void destroyAd() {
    }
}
