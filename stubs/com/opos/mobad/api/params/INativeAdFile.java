// Stand-in for the ad SDK's native ad file (the SDK is not served).
package com.opos.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
