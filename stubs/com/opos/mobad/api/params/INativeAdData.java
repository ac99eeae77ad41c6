// Stand-in for the ad SDK's native ad data (the SDK is not served): the members the module calls.
package com.opos.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
    boolean isAdValid();

    List<INativeAdFile> getImgFiles();

    List<INativeAdFile> getIconFiles();

    INativeAdFile getLogoFile();

    String getTitle();

    String getDesc();

    void onAdShow(View view);

    void onAdClick(View view);
}
