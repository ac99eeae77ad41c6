/*
 * Implements the ad network's native-ad data with plain fields that tests fill in before handing
 * it to a view. It counts the impressions and clicks the view reports back. file wraps a URL as an
 * ad file, and asList gives the one-item list that success callbacks take.
 */
package torsavan.sns.com.oppoadmodeljar;

import android.view.View;

import com.opos.mobad.api.params.INativeAdData;
import com.opos.mobad.api.params.INativeAdFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Native ad data as the ad network would deliver it; counts the impressions and clicks reported back.
 */
class FakeAdData implements INativeAdData {
    final List<INativeAdFile> images = new ArrayList<>();
    final List<INativeAdFile> icons = new ArrayList<>();
    INativeAdFile logo;
    String title;
    String desc;
    int shows;
    /**
     * Volatile, so a test thread polling it sees increments made on any other thread.
     */
    volatile int clicks;

    /**
     * The returned file answers only its URL.
     */
    static INativeAdFile file(final String url) {
        return new INativeAdFile() {
            @Override
            public String getUrl() {
                return url;
            }
        };
    }

    List<INativeAdData> asList() {
        // An immutable single-item list, the shape onAdSuccess receives.
        return Collections.<INativeAdData>singletonList(this);
    }

    /**
     * Always valid, so no view skips this data for that reason.
     */
    @Override public boolean isAdValid() { return true; }
    @Override public List<INativeAdFile> getImgFiles() { return images; }
    @Override public List<INativeAdFile> getIconFiles() { return icons; }
    @Override public INativeAdFile getLogoFile() { return logo; }
    @Override public String getTitle() { return title; }
    @Override public String getDesc() { return desc; }
    @Override public void onAdShow(View view) { shows++; }
    @Override public void onAdClick(View view) { clicks++; }
}
