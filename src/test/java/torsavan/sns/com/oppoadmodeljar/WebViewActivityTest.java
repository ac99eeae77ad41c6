/*
 * Robolectric test that builds WebViewActivity through its full lifecycle and pulls its WebView
 * out of the activity's layout. It then checks through Robolectric's WebView shadow that a page
 * was loaded with JavaScript on, and that progress below 100 shows a dialog which 100 hides. It
 * also checks that a followed link is loaded in the same view.
 */
package torsavan.sns.com.oppoadmodeljar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void loadsItsPageWithProgressAndKeepsLinksInside() {
        // setup() runs create, start and resume, so the first page load and both clients are
        // already set when the checks begin.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Relies on the WebView being the first child of the first child of activity.layout;
        // changing that nesting breaks this cast.
        WebView webView = (WebView) ((ViewGroup) activity.layout.getChildAt(0)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        assertNotNull(shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        // getLatestDialog returns the most recently created dialog, here the one the 40% progress
        // call brought up.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(progress.isShowing());

        // True means the activity's client handled the URL itself, and the next line shows it
        // loaded it into this same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/next"));
        assertEquals("http://localhost/next", shadow.getLastLoadedUrl());
    }
}
