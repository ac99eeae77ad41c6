/*
 * Shows one web page full-screen in a WebView built in code. Links open inside the same view, and
 * a horizontal progress dialog is shown while a page loads. getLayout creates mWebView, so it must
 * run before any other use of the field.
 */
package torsavan.sns.com.oppoadmodeljar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class WebViewActivity extends Activity {
private WebView mWebView;
FrameLayout layout;
@Override
protected void onCreate(@Nullable Bundle savedInstanceState)
{
    super.onCreate(savedInstanceState);
    // Must precede every mWebView call below, because getLayout is where the WebView is created.
    layout = getLayout();
    setContentView(layout);
    //在当前WebView内打开网页
    mWebView.loadUrl("https://app.cdo.oppomobile.com/home/game/simple");
    mWebView.setWebViewClient(new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps navigation inside this
            // activity.
            view.loadUrl(url);
            return true;
        }
    });
    WebSettings webViewSetting = mWebView.getSettings();

    webViewSetting.setJavaScriptEnabled(true);
    // Cached content is used even when expired; the network is used only when nothing is cached.
    webViewSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    mWebView.setWebChromeClient(new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //加载进度变化时更新进度框，加载完成时关闭
            if(newProgress == 100){
                closeDialog();
            }else{
                openDialog(newProgress);
            }
        }

        private void openDialog(int newProgress) {
            if(dialog == null){
                dialog  =new ProgressDialog(WebViewActivity.this);
                dialog.setTitle("Loading...");
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setProgress(newProgress);
                dialog.setCancelable(true);
                dialog.show();
            }else{
                dialog.setProgress(newProgress);
            }
        }

        private void closeDialog() {
            if(dialog!=null && dialog.isShowing()){
                dialog.dismiss();
                // Nulling the field makes the next page load create a new dialog.
                dialog=null;
            }
        }
    });
}
/**
 * Shared by the chrome client's helpers; null means no dialog is on screen.
 */
ProgressDialog dialog;

/**
 * Builds a FrameLayout holding a vertical LinearLayout whose only child is a new WebView that
 * fills it.
 */
public FrameLayout getLayout(){
    FrameLayout layout = new FrameLayout(this);
    LinearLayout webViewLayout= new LinearLayout(this);
    mWebView = new WebView(this);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    mWebView.setLayoutParams(layoutParams);
    webViewLayout.setOrientation(LinearLayout.VERTICAL);
    webViewLayout.addView(mWebView);
    layout.addView(webViewLayout);
    return layout;
}
}
