/*
 * Builds a native ad view in code, loads one ad from the ad SDK as soon as it is constructed, and
 * shows it in a poster-style container. The constructor stacks two hidden containers inside a
 * vertical LinearLayout: a large-image app layout and an image-and-text website layout. It then
 * resolves adId from id and location and creates a NativeAd with this view as its listener. When
 * the SDK calls onAdSuccess, the first ad is stored and showAD makes the website container
 * visible, loads its images with Picasso, and wires the click and close handlers. Every outcome is
 * forwarded to adListener, and destory hides the website container and releases the NativeAd.
 */
package torsavan.sns.com.oppoadmodeljar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opos.mobad.api.ad.NativeAd;
import com.opos.mobad.api.listener.INativeAdListener;
import com.opos.mobad.api.params.INativeAdData;
import com.opos.mobad.api.params.INativeAdFile;
import com.opos.mobad.api.params.NativeAdError;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Builds two ad containers in code: a large-image app style and an image-and-text website style.
 * It starts loading an ad as soon as it is constructed, and reports ad events to its own
 * adListener.
 */
public class NativeOppoScreen extends RelativeLayout implements INativeAdListener {
    private NativeOppoDialog nativeDialog;
    /**
     * Context for the NativeAd, for Picasso loads and for the dp-to-pixel conversions.
     */
    private Activity myActivity;
    /**
     * Together with location, this is the key that getAdId passes to ChannelTool.getADID to
     * produce adId.
     */
    private String id = "";
    /**
     * Filled by getAdId and read by loadAD when it creates the NativeAd, so it must be set first.
     */
    private String adId = "";
    /**
     * Set by the constructor; every callback below dereferences it, so it must be non-null once an
     * ad event can arrive.
     */
    public AdListener adListener = null;
    private String columnId = "0";
    // 原生广告容器
    private RelativeLayout web_relative;
    /**
     * Both containers start GONE, so nothing is visible until showAD makes the website container
     * visible.
     */
    private RelativeLayout app_relative;
    // 自定义加载原生广告布局
    private ViewGroup mWebSiteAdView;
    private ViewGroup mAppDownloadAdView;
    // 图片 , 标题 ,内容描述, 关闭按钮 , 广告标签
    private NatImageView bg_view, icon_view, img_poster, ad_logo,website_ad_logo;
    private ImageView mClose_image;
    private TextView app_title_view, app_desc_view;
    /**
     * The first ad from the last successful load. showAD and the click handler read it.
     */
    private INativeAdData mINativeAdData;
    private NativeAd mNativeAd;

    /**
     * View ids that RelativeLayout rules use to position views relative to each other, such as
     * RIGHT_OF the icon and ALIGN_* the poster.
     */
    static final int ID_APP_LAYOUT = 17192192;
    static final int ID_APP_BG = 17192193;
    static final int ID_APP_linear = 17191936;
    static final int ID_APP_ICON_View = 17192195;
    static final int ID_APP_TITLE_View = 17192197;
    static final int ID_APP_DESC_View = 17192198;
    static final int ID_APP_AD_Logo = 17192199;
    static final int ID_WEBSITE_IMG_POSTER = 17192449;
    static final int ID_WEBSITE_IMG_CLOSE = 17192451;
    static final int ID_WEBSITE_AD_LAYOUT = 17192448;
    static final int ID_WEBSITE_AD_LOGO = 17192450;

    private int location;

    public NativeOppoScreen(Activity activity, String id, int location, AdListener adListener) {
        this(activity, id, location, adListener, null);
    }

    public NativeOppoScreen(final Activity activity, String id, int location, AdListener adListener, AttributeSet attrs) {
        // attrs is null when this is called from the four-argument constructor.
        super(activity, attrs);
        myActivity = activity;
        Log.i("ysw NativeOppoScreen", "创建AQuery");
        this.adListener = adListener;
        this.id = id;
        this.location = location;

        // The vertical LinearLayout is the only direct child of this view; both ad containers are
        // stacked inside it.
        LinearLayout linear = new LinearLayout(activity);
        LinearLayout.LayoutParams linear_layout_param = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        linear.setId(ID_APP_linear);
        linear.setOrientation(LinearLayout.VERTICAL);
        linear.setGravity(Gravity.CENTER);
        linear.setLayoutParams(linear_layout_param);

        /**
         * 大图样式
         * */

        app_relative = new RelativeLayout(activity);
        RelativeLayout.LayoutParams app_relative_params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        app_relative.setId(ID_APP_LAYOUT);
        app_relative.setBackgroundColor(Color.WHITE);
        app_relative.setVisibility(View.GONE);
        app_relative.setLayoutParams(app_relative_params);
        linear.addView(app_relative);

        bg_view = new NatImageView(activity);
        // Built here, but these params (full width, wrap-content height) are applied to
        // web_relative further down.
        LayoutParams web_relative_params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        bg_view.setId(ID_APP_BG);
        bg_view.setScaleType(ImageView.ScaleType.FIT_XY);
        bg_view.setLayoutParams(app_relative_params);
        app_relative.addView(bg_view);

        icon_view = new NatImageView(activity);
        icon_view.setId(ID_APP_ICON_View);
        RelativeLayout.LayoutParams icon_layout_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 46 dp is converted to pixels, so the icon has the same physical size on every density.
        // The 20 margin below is in raw pixels.
        icon_layout_params.height = DensityUtil.dip2px(activity, 46);
        icon_layout_params.width = DensityUtil.dip2px(activity, 46);
        icon_layout_params.setMargins(20, 0, 0, 0);
        icon_layout_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        icon_layout_params.addRule(RelativeLayout.CENTER_VERTICAL);
        icon_view.setLayoutParams(icon_layout_params);
        app_relative.addView(icon_view);

        LinearLayout ll = new LinearLayout(activity);
        RelativeLayout.LayoutParams llparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llparams.addRule(RelativeLayout.CENTER_VERTICAL);
        // RIGHT_OF only resolves because icon_view already has ID_APP_ICON_View set above. The
        // title and description column sits right of the icon and is vertically centred.
        llparams.addRule(RelativeLayout.RIGHT_OF, ID_APP_ICON_View);
        llparams.setMargins(10, 0, 10, 0);
        ll.setLayoutParams(llparams);
        ll.setOrientation(LinearLayout.VERTICAL);
        app_relative.addView(ll);

        app_title_view = new TextView(activity);
        app_title_view.setId(ID_APP_TITLE_View);
        LayoutParams title_view_param = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        app_title_view.setLayoutParams(title_view_param);
        app_title_view.setMaxLines(1);
        // With one max line, long titles end in an ellipsis.
        app_title_view.setEllipsize(TextUtils.TruncateAt.END);
        app_title_view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        app_title_view.setTextSize(18);
        ll.addView(app_title_view);

        app_desc_view = new TextView(activity);
        app_desc_view.setId(ID_APP_DESC_View);
        LayoutParams app_desc_param = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        app_desc_param.setMargins(0, 3, 0, 0);
        app_desc_view.setLayoutParams(app_desc_param);
        app_desc_view.setMaxLines(1);
        app_desc_view.setEllipsize(TextUtils.TruncateAt.END);
        app_desc_view.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        app_desc_view.setTextSize(13);
        ll.addView(app_desc_view);

        ad_logo = new NatImageView(activity);
        ad_logo.setId(ID_APP_AD_Logo);
        RelativeLayout.LayoutParams ad_logo_LayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The app ad label sits in the bottom-right corner of the app container.
        ad_logo_LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ad_logo_LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ad_logo.setLayoutParams(ad_logo_LayoutParams);
        app_relative.addView(ad_logo);

        /**
         * 图文样式
         * */
        web_relative = new RelativeLayout(activity);
        web_relative.setGravity(Gravity.CENTER_HORIZONTAL);
        // 300 and 180 below are pixel minimums, so an empty container or poster keeps some height
        // before its image loads.
        web_relative.setMinimumHeight(300);
        web_relative.setId(ID_WEBSITE_AD_LAYOUT);
        web_relative.setLayoutParams(web_relative_params);
        web_relative.setVisibility(View.GONE);
        linear.addView(web_relative);

        img_poster = new NatImageView(activity);
        img_poster.setId(ID_WEBSITE_IMG_POSTER);
        RelativeLayout.LayoutParams imgposterParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        imgposterParams.setMargins(10, 10, 10, 10);
        img_poster.setLayoutParams(imgposterParams);
        img_poster.setMinimumHeight(180);
        img_poster.setScaleType(ImageView.ScaleType.FIT_XY);
        web_relative.addView(img_poster);

        // The Base64 text is decoded once per construction into the close button's bitmap.
        // Base64.decode throws on malformed input, and decodeByteArray returns null if the bytes
        // are not an image.
        String close_base64 = "iVBORw0KGgoAAAANSUhEUgAAACkAAAAjCAYAAAAJ+yOQAAAACXBIWXMAAA7EAAAOxAGVKw4bAAAGymlUWHRYTUw6Y29tLmFkb2JlLnhtcAAAAAAAPD94cGFja2V0IGJlZ2luPSLvu78iIGlkPSJXNU0wTXBDZWhpSHpyZVN6TlRjemtjOWQiPz4gPHg6eG1wbWV0YSB4bWxuczp4PSJhZG9iZTpuczptZXRhLyIgeDp4bXB0az0iQWRvYmUgWE1QIENvcmUgNS42LWMxNDIgNzkuMTYwOTI0LCAyMDE3LzA3LzEzLTAxOjA2OjM5ICAgICAgICAiPiA8cmRmOlJERiB4bWxuczpyZGY9Imh0dHA6Ly93d3cudzMub3JnLzE5OTkvMDIvMjItcmRmLXN5bnRheC1ucyMiPiA8cmRmOkRlc2NyaXB0aW9uIHJkZjphYm91dD0iIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtbG5zOnhtcE1NPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvbW0vIiB4bWxuczpzdEV2dD0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL3NUeXBlL1Jlc291cmNlRXZlbnQjIiB4bWxuczpwaG90b3Nob3A9Imh0dHA6Ly9ucy5hZG9iZS5jb20vcGhvdG9zaG9wLzEuMC8iIHhtbG5zOmRjPSJodHRwOi8vcHVybC5vcmcvZGMvZWxlbWVudHMvMS4xLyIgeG1wOkNyZWF0b3JUb29sPSJBZG9iZSBQaG90b3Nob3AgQ0MgMjAxOCAoV2luZG93cykiIHhtcDpDcmVhdGVEYXRlPSIyMDE5LTAzLTExVDE3OjE5OjQ0KzA4OjAwIiB4bXA6TWV0YWRhdGFEYXRlPSIyMDE5LTA2LTIwVDEwOjQ2OjE0KzA4OjAwIiB4bXA6TW9kaWZ5RGF0ZT0iMjAxOS0wNi0yMFQxMDo0NjoxNCswODowMCIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDozMzVmMzFmNS0zYzY4LTA3NDMtODk4Ny01YzU1ZjZjNzYyZTYiIHhtcE1NOkRvY3VtZW50SUQ9ImFkb2JlOmRvY2lkOnBob3Rvc2hvcDo5OTUyNGZhNS0xNDhiLWI5NGItYTg5NC1kMWJlYTRiNWFiMjgiIHhtcE1NOk9yaWdpbmFsRG9jdW1lbnRJRD0ieG1wLmRpZDo2MWZhNDllMC0yY2ZjLTYwNDQtOWI2ZC1jYTFhNWJlZWVmOWYiIHBob3Rvc2hvcDpDb2xvck1vZGU9IjMiIHBob3Rvc2hvcDpJQ0NQcm9maWxlPSJzUkdCIElFQzYxOTY2LTIuMSIgZGM6Zm9ybWF0PSJpbWFnZS9wbmciPiA8eG1wTU06SGlzdG9yeT4gPHJkZjpTZXE+IDxyZGY6bGkgc3RFdnQ6YWN0aW9uPSJjcmVhdGVkIiBzdEV2dDppbnN0YW5jZUlEPSJ4bXAuaWlkOjYxZmE0OWUwLTJjZmMtNjA0NC05YjZkLWNhMWE1YmVlZWY5ZiIgc3RFdnQ6d2hlbj0iMjAxOS0wMy0xMVQxNzoxOTo0NCswODowMCIgc3RFdnQ6c29mdHdhcmVBZ2VudD0iQWRvYmUgUGhvdG9zaG9wIENDIDIwMTggKFdpbmRvd3MpIi8+IDxyZGY6bGkgc3RFdnQ6YWN0aW9uPSJzYXZlZCIgc3RFdnQ6aW5zdGFuY2VJRD0ieG1wLmlpZDpmMGM1Y2MwOS1iYWZmLWQ5NDUtOWIzYi0wZjM1NDg3NzI3MDciIHN0RXZ0OndoZW49IjIwMTktMDMtMTFUMTc6MTk6NDQrMDg6MDAiIHN0RXZ0OnNvZnR3YXJlQWdlbnQ9IkFkb2JlIFBob3Rvc2hvcCBDQyAyMDE4IChXaW5kb3dzKSIgc3RFdnQ6Y2hhbmdlZD0iLyIvPiA8cmRmOmxpIHN0RXZ0OmFjdGlvbj0ic2F2ZWQiIHN0RXZ0Omluc3RhbmNlSUQ9InhtcC5paWQ6MzM1ZjMxZjUtM2M2OC0wNzQzLTg5ODctNWM1NWY2Yzc2MmU2IiBzdEV2dDp3aGVuPSIyMDE5LTA2LTIwVDEwOjQ2OjE0KzA4OjAwIiBzdEV2dDpzb2Z0d2FyZUFnZW50PSJBZG9iZSBQaG90b3Nob3AgQ0MgMjAxOCAoV2luZG93cykiIHN0RXZ0OmNoYW5nZWQ9Ii8iLz4gPC9yZGY6U2VxPiA8L3htcE1NOkhpc3Rvcnk+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+mNBqCQAAAzxJREFUWIXt2DFME1EYB/D/u3tQQkgwpdzR58iiJrjhwOBgggywOJDo5uZGYlgMi4kmLpKI4AAmjEyO1MGYsBs2FyYTFq8hlKOX86VX2/oc2oPr8d7dvZNETfiSDtf39frru/fa/5UIIfCvl/G3AVnqCnlZReNPLC0tgTH2HMCIpP+b4zibed6IMTYL4L5ieNVxnKP19fVsSADTJycnI8Vi8RYhxIyNTZXLZatarb7IAVyWjfm+/933/ZsAjlSvl13uhWazOVWr1UzZzieEzExMTLzUAM6ogJ7nwff96wCeASjrICsA0Gq1UKvVIIMahjFt2/ZKBuAkAGkf5xyc8/DwDYCqDnIfwIcQWq/XpS80TfOuZVkPU4BrkCypIAjgeV54+BHAJ9V5VEgA2A6hjUYjesK+opQ+7q03FXBABnRdNwrcSAImIfugnHMlFMByFMoYGxFCvM4A3AOwkwYE5Ls7Dh0GMB+un9HRURWUA/gqhHhPCBmON7TbbZyenkaBuwDceF8eJHB+OeY55ygUChgaGpL1rQgh6oSQogx4fHwcbsIQeJAFCGT/xdlAd/3AdV0EQSDroYSQUgoQukAdZAjdS4H2VafTiQPf6QJ1kUB3Fs6grVZL2SiEgOu6cWBFFwhkW5PRis7CvU6ng4GBC5sYQHcW2+12eJgbCORLQQcAdsfGxuqKDQQAoJRifHwchmHs/AkQyBnVSqXSnUKhcC2tj1IK27bn8rxHtLSRjLHZwcHBR7IxRSApWZa1pk87Ly1kUuTyPE8ZSCilN3SSU7wyIxljt5OAnPPU5JQXmgnZCwyvZGNBEEQjVyrUsqynl45Mi1yxRJMa8Silc7ZtP9BBJn5PakSuPfRHrsVGowHDMKSBxDTNJ4yxH47jfM6CVM5kUuRqNptx4G5kOFfE00b2gMrIJQHGf4+30QsknHP4vp8EncyFFEJsZohcXxTAsM6Sk+/7SYHkLWPMTkLK1uRCtVq9ELkkVUkAhnWWRSOzLzMsoDv70pLe0qbp0A0M+xn6AGALveSUUIvIcUt7qOg/hH6i+YlIxJNUA92NpryllV3uSu8h+wC/NHDROug9VvOck1z9P3lJ9V8gfwO4BYz7y2rTpwAAAABJRU5ErkJggg==";
        byte[] bytes = Base64.decode(close_base64, Base64.DEFAULT);
        Bitmap close_bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        mClose_image = new ImageView(activity);
        mClose_image.setId(ID_WEBSITE_IMG_CLOSE);
        mClose_image.setImageBitmap(close_bitmap);
        // The close button stays hidden until showAD has bound the ad and set its click handler.
        mClose_image.setVisibility(View.GONE);
        RelativeLayout.LayoutParams close_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The close button is 23 dp square, converted to pixels for the current density.
        close_params.height = DensityUtil.dip2px(this.myActivity, 23);
        close_params.width = DensityUtil.dip2px(this.myActivity, 23);
        // ALIGN_TOP plus ALIGN_LEFT pin the close button to the poster's top-left corner. Both
        // rules need the poster's id to be set first.
        close_params.addRule(RelativeLayout.ALIGN_TOP, ID_WEBSITE_IMG_POSTER);
        close_params.addRule(RelativeLayout.ALIGN_LEFT, ID_WEBSITE_IMG_POSTER);
        mClose_image.setLayoutParams(close_params);
        web_relative.addView(mClose_image);

        website_ad_logo = new NatImageView(activity);
        website_ad_logo.setId(ID_WEBSITE_AD_LOGO);
        RelativeLayout.LayoutParams web_ad_logoParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The website ad label is pinned to the poster's bottom-right corner.
        web_ad_logoParams.addRule(RelativeLayout.ALIGN_BOTTOM, ID_WEBSITE_IMG_POSTER);
        web_ad_logoParams.addRule(RelativeLayout.ALIGN_RIGHT, ID_WEBSITE_IMG_POSTER);
        website_ad_logo.setLayoutParams(web_ad_logoParams);
        web_relative.addView(website_ad_logo);
        /**
         * 添加到自己的布局
         * */
        addView(linear);
        mAppDownloadAdView = app_relative;
        mWebSiteAdView = web_relative;
// 初始化ID
        getAdId();
// 初始化广告
        loadAD();

    }

    /*
     * 初始化广告
     */
    public void loadAD() {
        // Passing this as the listener routes results to onAdSuccess, onAdFailed and onAdError. A
        // second call replaces the mNativeAd reference.
        mNativeAd = new NativeAd(myActivity, adId, this);
        if (mNativeAd != null) {
            mNativeAd.loadAd();
        }
    }

    public void getAdId() {
        // The lookup is keyed by both the constructor id and location; the result is only read
        // when loadAD runs.
        adId = ChannelTool.getADID(id, location);
    }

    private void showAD() {
        // With no stored ad, or one the SDK reports as no longer valid, nothing is shown and no
        // listener method is called.
        if (mINativeAdData != null && mINativeAdData.isAdValid()) {
            // onAdShow is reported before the images finish loading, as soon as the container is
            // made visible.
            showListener();
            mWebSiteAdView.setVisibility(View.VISIBLE);
            Log.e("ysw NativeOppoScreen","mWebSiteAdView是否显示"+mWebSiteAdView.isShown());
            mWebSiteAdView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The clicked view goes to the SDK first so it can handle the click, and then
                    // adListener.onAdClick is notified.
                    mINativeAdData.onAdClick(view);
                    onClickListener();
                }
            });
            // Only the first image file is used. With no image files the poster stays empty, but
            // the container is still shown.
            if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
                INativeAdFile imageFile = mINativeAdData.getImgFiles().get(0);
                // 加载网络图片
                Picasso.with(myActivity).load(imageFile.getUrl()).into(img_poster);
                Log.e("ysw NativeOppoScreen","img_poster是否显示"+img_poster.isShown());
            }
            if (mINativeAdData.getLogoFile() != null) {
                // The logo URL is handed to ad_logo in the app container, and Picasso loads the
                // same URL into the website label.
                ad_logo.setImageURL(mINativeAdData.getLogoFile().getUrl());
                // 加载网络图片
                Picasso.with(myActivity).load(mINativeAdData.getLogoFile().getUrl()).into(website_ad_logo);
            }

            mClose_image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing only reports onAdClosed and hides the container. The NativeAd stays
                    // alive until destory is called.
                    adListener.onAdClosed();
                    mWebSiteAdView.setVisibility(View.GONE);
                }
            });
            // The SDK is told the ad was shown, given the container view, after that view has been
            // made visible.
            mINativeAdData.onAdShow(mWebSiteAdView);
            // The close button is revealed only once its click handler exists.
            mClose_image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdSuccess(List<INativeAdData> list) {
        // A null or empty list is reported as a failure with a fixed message, and nothing is
        // shown.
        if (list != null && list.size() > 0) {
            // Only the first ad in the list is used.
            mINativeAdData = list.get(0);
            // onAdReady fires before showAD, so the listener sees ready even when showAD then
            // finds the ad invalid and shows nothing.
            onReadyListener();

            showAD();

        } else {
            adListener.onAdFailed("广告列表为空");
        }
    }

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        // Logs both message and code, but only the message reaches adListener.
        MLog.i("ysw", "interstitialAdListenerOPPOYS onAdFailed" + nativeAdError.getMsg() + nativeAdError.getCode());
        adListener.onAdFailed(nativeAdError.getMsg());

    }

    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        MLog.i("ysw", "interstitialAdListenerOPPOYS onAdFailed" + nativeAdError.getMsg() + nativeAdError.getCode());
        adListener.onAdFailed(nativeAdError.getMsg());

    }

    /**
     * Thin forwarders to adListener; each call throws NullPointerException if adListener is null.
     */
    public void showListener() {
        adListener.onAdShow();
    }

    public void onClickListener() {
        adListener.onAdClick();
    }

    public void onReadyListener() {
        adListener.onAdReady();
    }

    /**
     * Hides the website container and releases the NativeAd.
     */
    public void destory() {
        // The null checks let this run safely even if called more than once; repeated calls only
        // repeat hide and destroy.
        if (mWebSiteAdView != null) {
            mWebSiteAdView.setVisibility(GONE);
        }
        if (mNativeAd != null) {
            mNativeAd.destroyAd();
        }

    }

}
