// Stand-in for the ad SDK's splash ad (the SDK is not served). There is no ad network here: once the
// fetch timeout has passed it reports "no ad" to the listener on the main looper; destroyAd cancels that.
package com.opos.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.opos.mobad.api.listener.ISplashAdListener;
import com.opos.mobad.api.params.SplashAdParams;

public class SplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable noAd;

    public SplashAd(Activity activity, final String posId, final ISplashAdListener listener, SplashAdParams params) {
        noAd = new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad for " + posId);
            }
        };
        handler.postDelayed(noAd, params.getFetchTimeout());
    }

    public void destroyAd() {
        handler.removeCallbacks(noAd);
    }
}
