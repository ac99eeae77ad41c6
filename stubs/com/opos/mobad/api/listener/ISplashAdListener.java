// Stand-in for the ad SDK's splash ad callbacks (the SDK is not served).
package com.opos.mobad.api.listener;

public interface ISplashAdListener {
    void onAdShow();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdClick();

    void onAdDismissed();
}
