/*
 * Builds an ad view in code with two panels: an app-style card and a poster-style panel.
 * Construction asks the mobad NativeAd SDK for a native ad, with this view as listener. When
 * onAdSuccess delivers data, showAD reveals the poster panel, wires its click and close handlers,
 * and downloads the first image, or else the first icon, on a new thread. The result goes to
 * AdModel.SendMessageOfAd as Base64 text. Ad id, slot id, ad data, poster panel and success flag
 * are static, so the latest instance decides what the static clickNativeAd uses.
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * A RelativeLayout that is also its own SDK listener, so the request it starts in the constructor
 * reports back to this object's onAdSuccess, onAdFailed and onAdError.
 */
public class NativeOppoGameAd extends RelativeLayout implements INativeAdListener{
    private Activity myActivity;
    public static AdListener adListener;
    //应用广告ID
    private static String adId = "";
    //广告位ID
    private static String id = "";
    //页面位置
    private int location;
    private NativeAd mNativeAd;
    /**
     * First element of the latest successful ad list, null until onAdSuccess runs; showAD's
     * download threads and clickNativeAd read it through this static at the time they run.
     */
    private static INativeAdData mINativeAdData;
    private ViewGroup mAppDownloadAdView;
    /**
     * Static alias of the poster panel of the most recently constructed instance; showAD, destory
     * and clickNativeAd all act on it.
     */
    private static ViewGroup mWebSiteAdView;
    private String columnId = "0";
    /**
     * Set true only after a download returned non-empty text and SendMessageOfAd was called; reset
     * to false by every failure callback, an empty ad list or an empty download, and it gates
     * clickNativeAd.
     */
    private static boolean isSuccessAd = false;

    /**
     * The ID constants become view ids so RelativeLayout rules can anchor to siblings;
     * ID_APP_ICON_View and ID_WEBSITE_IMG_POSTER are the anchors referenced below.
     */
    static final int ID_APP_LAYOUT = 17192192;

    static final int ID_APP_linear = 17191936;

    static final int ID_APP_BG = 17192193;

    static final int ID_APP_ICON_View = 17192195;

    static final int ID_APP_TITLE_View = 17192197;

    static final int ID_APP_DESC_View = 17192198;

    static final int ID_APP_AD_Logo = 17192199;

    static final int ID_WEBSITE_AD_LAYOUT = 17192448;

    static final int ID_WEBSITE_IMG_POSTER = 17192449;

    static final int ID_WEBSITE_AD_LOGO = 17192450;

    static final int ID_WEBSITE_IMG_CLOSE = 17192451;

    //applayout
    private RelativeLayout app_relative;
    private ImageView bg_view;
    private ImageView icon_view;
    private TextView app_title_view;
    private TextView app_desc_view;
    private ImageView ad_logo;


    //websitelayout
    private RelativeLayout web_relative;
    private ImageView img_poster;
    private ImageView website_ad_logo;
    private ImageView mClose_image;

    //弹窗
    private NativeOppoDialog nativeDialog;

    /**
     * Delegates with null attributes, so the full constructor below does all the work, including
     * the ad request.
     */
    public NativeOppoGameAd(Activity activity, String id, int location) {
        this(activity,id, location, null);
    }

    /**
     * Builds the whole view tree, then resolves the ad id and immediately issues a request, so
     * every construction causes a network ad load.
     */
    public NativeOppoGameAd(Activity activity, final String id, int location, AttributeSet attrs) {
        super(activity, attrs);

        myActivity = activity;
        Log.i("ysw NativeOppoGameAd", "创建AQuery");
        // Writing the static field changes the slot id seen by every instance and by
        // clickNativeAd, not just this one.
        NativeOppoGameAd.id = id;
        this.location = location;

        //最外部的层
        LinearLayout layout = new LinearLayout(myActivity);
        layout.setId(ID_APP_linear);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(params);

        app_relative = new RelativeLayout(myActivity);
        // This LayoutParams object is shared by app_relative and bg_view; later steps assign a new
        // object to rl rather than mutating it, which keeps those two views unaffected.
        LayoutParams rl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        app_relative.setId(ID_APP_LAYOUT);
        app_relative.setBackgroundColor(Color.WHITE);
        // The app card starts hidden; the poster panel is the one showAD makes visible.
        app_relative.setVisibility(GONE);
        app_relative.setLayoutParams(rl);

        layout.addView(app_relative);

        //背景，与app_relative共用同一布局参数
        bg_view = new ImageView(myActivity);
        bg_view.setId(ID_APP_BG);
        bg_view.setScaleType(ImageView.ScaleType.FIT_XY);
        bg_view.setLayoutParams(rl);
        app_relative.addView(bg_view);


        //icon
        icon_view = new ImageView(myActivity);
        icon_view.setId(ID_APP_ICON_View);

        // WRAP_CONTENT is overridden at once by an explicit 46-dip square; the margins set below
        // are raw pixels, not converted.
        rl = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rl.height = DensityUtil.dip2px(myActivity, 46.0F);
        rl.width = DensityUtil.dip2px(myActivity, 46.0F);
        rl.setMargins(20, 0, 0, 0);
        rl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rl.addRule(RelativeLayout.CENTER_VERTICAL);

        icon_view.setLayoutParams(rl);

        app_relative.addView(icon_view);

        LinearLayout textLayout = new LinearLayout(myActivity);
        rl = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.CENTER_VERTICAL);
        // RIGHT_OF resolves against the icon id assigned earlier, so the icon must keep
        // ID_APP_ICON_View for the text column to sit beside it.
        rl.addRule(RelativeLayout.RIGHT_OF, ID_APP_ICON_View);
        rl.setMargins(10, 0, 10, 0);
        textLayout.setLayoutParams(rl);
        textLayout.setOrientation(LinearLayout.VERTICAL);

        app_relative.addView(textLayout);

        //标题
        app_title_view = new TextView(myActivity);
        app_title_view.setId(ID_APP_TITLE_View);

        rl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        app_title_view.setLayoutParams(rl);
        app_title_view.setMaxLines(1);
        // With one max line, long text ends in an ellipsis instead of wrapping.
        app_title_view.setEllipsize(TextUtils.TruncateAt.END);
        app_title_view.setTextColor(Color.rgb(51, 51, 51));
        app_title_view.setTextSize(18);
        textLayout.addView(app_title_view);
        //描述内容

        app_desc_view = new TextView(myActivity);
        app_desc_view.setId(ID_APP_DESC_View);

        rl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rl.setMargins(0, 3, 0, 0);
        app_desc_view.setLayoutParams(rl);
        app_desc_view.setMaxLines(1);
        app_desc_view.setEllipsize(TextUtils.TruncateAt.END);
        app_desc_view.setTextColor(Color.rgb(102, 102, 102));
        app_desc_view.setTextSize(13);
        textLayout.addView(app_desc_view);
        //logo
        ad_logo = new ImageView(myActivity);
        ad_logo.setId(ID_APP_AD_Logo);
        rl = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The ad logo sits in the card's bottom-right corner.
        rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ad_logo.setLayoutParams(rl);
        app_relative.addView(ad_logo);


        // Poster panel, at least 300 px tall and GONE until showAD reveals it.
        web_relative = new RelativeLayout(myActivity);
        web_relative.setGravity(Gravity.CENTER_HORIZONTAL);
        web_relative.setMinimumHeight(300);
        web_relative.setId(ID_WEBSITE_AD_LAYOUT);
        rl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        web_relative.setLayoutParams(rl);
        web_relative.setVisibility(View.GONE);
        layout.addView(web_relative);

        img_poster = new ImageView(myActivity);
        img_poster.setId(ID_WEBSITE_IMG_POSTER);

        rl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The poster fills the panel less a 10 px inset on every side and is stretched with
        // FIT_XY.
        rl.setMargins(10, 10, 10, 10);
        img_poster.setLayoutParams(rl);
        img_poster.setMinimumHeight(180);
        img_poster.setScaleType(ImageView.ScaleType.FIT_XY);
        web_relative.addView(img_poster);
        String close_base64 = "iVBORw0KGgoAAAANSUhEUgAAACkAAAAjCAYAAAAJ+yOQAAAACXBIWXMAAA7EAAAOxAGVKw4bAAAGymlUWHRYTUw6Y29tLmFkb2JlLnhtcAAAAAAAPD94cGFja2V0IGJlZ2luPSLvu78iIGlkPSJXNU0wTXBDZWhpSHpyZVN6TlRjemtjOWQiPz4gPHg6eG1wbWV0YSB4bWxuczp4PSJhZG9iZTpuczptZXRhLyIgeDp4bXB0az0iQWRvYmUgWE1QIENvcmUgNS42LWMxNDIgNzkuMTYwOTI0LCAyMDE3LzA3LzEzLTAxOjA2OjM5ICAgICAgICAiPiA8cmRmOlJERiB4bWxuczpyZGY9Imh0dHA6Ly93d3cudzMub3JnLzE5OTkvMDIvMjItcmRmLXN5bnRheC1ucyMiPiA8cmRmOkRlc2NyaXB0aW9uIHJkZjphYm91dD0iIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtbG5zOnhtcE1NPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvbW0vIiB4bWxuczpzdEV2dD0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL3NUeXBlL1Jlc291cmNlRXZlbnQjIiB4bWxuczpwaG90b3Nob3A9Imh0dHA6Ly9ucy5hZG9iZS5jb20vcGhvdG9zaG9wLzEuMC8iIHhtbG5zOmRjPSJodHRwOi8vcHVybC5vcmcvZGMvZWxlbWVudHMvMS4xLyIgeG1wOkNyZWF0b3JUb29sPSJBZG9iZSBQaG90b3Nob3AgQ0MgMjAxOCAoV2luZG93cykiIHhtcDpDcmVhdGVEYXRlPSIyMDE5LTAzLTExVDE3OjE5OjQ0KzA4OjAwIiB4bXA6TWV0YWRhdGFEYXRlPSIyMDE5LTA2LTIwVDEwOjQ2OjE0KzA4OjAwIiB4bXA6TW9kaWZ5RGF0ZT0iMjAxOS0wNi0yMFQxMDo0NjoxNCswODowMCIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDozMzVmMzFmNS0zYzY4LTA3NDMtODk4Ny01YzU1ZjZjNzYyZTYiIHhtcE1NOkRvY3VtZW50SUQ9ImFkb2JlOmRvY2lkOnBob3Rvc2hvcDo5OTUyNGZhNS0xNDhiLWI5NGItYTg5NC1kMWJlYTRiNWFiMjgiIHhtcE1NOk9yaWdpbmFsRG9jdW1lbnRJRD0ieG1wLmRpZDo2MWZhNDllMC0yY2ZjLTYwNDQtOWI2ZC1jYTFhNWJlZWVmOWYiIHBob3Rvc2hvcDpDb2xvck1vZGU9IjMiIHBob3Rvc2hvcDpJQ0NQcm9maWxlPSJzUkdCIElFQzYxOTY2LTIuMSIgZGM6Zm9ybWF0PSJpbWFnZS9wbmciPiA8eG1wTU06SGlzdG9yeT4gPHJkZjpTZXE+IDxyZGY6bGkgc3RFdnQ6YWN0aW9uPSJjcmVhdGVkIiBzdEV2dDppbnN0YW5jZUlEPSJ4bXAuaWlkOjYxZmE0OWUwLTJjZmMtNjA0NC05YjZkLWNhMWE1YmVlZWY5ZiIgc3RFdnQ6d2hlbj0iMjAxOS0wMy0xMVQxNzoxOTo0NCswODowMCIgc3RFdnQ6c29mdHdhcmVBZ2VudD0iQWRvYmUgUGhvdG9zaG9wIENDIDIwMTggKFdpbmRvd3MpIi8+IDxyZGY6bGkgc3RFdnQ6YWN0aW9uPSJzYXZlZCIgc3RFdnQ6aW5zdGFuY2VJRD0ieG1wLmlpZDpmMGM1Y2MwOS1iYWZmLWQ5NDUtOWIzYi0wZjM1NDg3NzI3MDciIHN0RXZ0OndoZW49IjIwMTktMDMtMTFUMTc6MTk6NDQrMDg6MDAiIHN0RXZ0OnNvZnR3YXJlQWdlbnQ9IkFkb2JlIFBob3Rvc2hvcCBDQyAyMDE4IChXaW5kb3dzKSIgc3RFdnQ6Y2hhbmdlZD0iLyIvPiA8cmRmOmxpIHN0RXZ0OmFjdGlvbj0ic2F2ZWQiIHN0RXZ0Omluc3RhbmNlSUQ9InhtcC5paWQ6MzM1ZjMxZjUtM2M2OC0wNzQzLTg5ODctNWM1NWY2Yzc2MmU2IiBzdEV2dDp3aGVuPSIyMDE5LTA2LTIwVDEwOjQ2OjE0KzA4OjAwIiBzdEV2dDpzb2Z0d2FyZUFnZW50PSJBZG9iZSBQaG90b3Nob3AgQ0MgMjAxOCAoV2luZG93cykiIHN0RXZ0OmNoYW5nZWQ9Ii8iLz4gPC9yZGY6U2VxPiA8L3htcE1NOkhpc3Rvcnk+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+mNBqCQAAAzxJREFUWIXt2DFME1EYB/D/u3tQQkgwpdzR58iiJrjhwOBgggywOJDo5uZGYlgMi4kmLpKI4AAmjEyO1MGYsBs2FyYTFq8hlKOX86VX2/oc2oPr8d7dvZNETfiSDtf39frru/fa/5UIIfCvl/G3AVnqCnlZReNPLC0tgTH2HMCIpP+b4zibed6IMTYL4L5ieNVxnKP19fVsSADTJycnI8Vi8RYhxIyNTZXLZatarb7IAVyWjfm+/933/ZsAjlSvl13uhWazOVWr1UzZzieEzExMTLzUAM6ogJ7nwff96wCeASjrICsA0Gq1UKvVIIMahjFt2/ZKBuAkAGkf5xyc8/DwDYCqDnIfwIcQWq/XpS80TfOuZVkPU4BrkCypIAjgeV54+BHAJ9V5VEgA2A6hjUYjesK+opQ+7q03FXBABnRdNwrcSAImIfugnHMlFMByFMoYGxFCvM4A3AOwkwYE5Ls7Dh0GMB+un9HRURWUA/gqhHhPCBmON7TbbZyenkaBuwDceF8eJHB+OeY55ygUChgaGpL1rQgh6oSQogx4fHwcbsIQeJAFCGT/xdlAd/3AdV0EQSDroYSQUgoQukAdZAjdS4H2VafTiQPf6QJ1kUB3Fs6grVZL2SiEgOu6cWBFFwhkW5PRis7CvU6ng4GBC5sYQHcW2+12eJgbCORLQQcAdsfGxuqKDQQAoJRifHwchmHs/AkQyBnVSqXSnUKhcC2tj1IK27bn8rxHtLSRjLHZwcHBR7IxRSApWZa1pk87Ly1kUuTyPE8ZSCilN3SSU7wyIxljt5OAnPPU5JQXmgnZCwyvZGNBEEQjVyrUsqynl45Mi1yxRJMa8Silc7ZtP9BBJn5PakSuPfRHrsVGowHDMKSBxDTNJ4yxH47jfM6CVM5kUuRqNptx4G5kOFfE00b2gMrIJQHGf4+30QsknHP4vp8EncyFFEJsZohcXxTAsM6Sk+/7SYHkLWPMTkLK1uRCtVq9ELkkVUkAhnWWRSOzLzMsoDv70pLe0qbp0A0M+xn6AGALveSUUIvIcUt7qOg/hH6i+YlIxJNUA92NpryllV3uSu8h+wC/NHDROug9VvOck1z9P3lJ9V8gfwO4BYz7y2rTpwAAAABJRU5ErkJggg==";

        // The decoded bytes become the close button bitmap.
        byte[] bytes = Base64.decode(close_base64, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes cannot be decoded, in which case the close
        // button simply shows no image.
        Bitmap close_bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        mClose_image = new ImageView(myActivity);
        mClose_image.setId(ID_WEBSITE_IMG_CLOSE);
        mClose_image.setImageBitmap(close_bitmap);
        rl = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The close button is a 23-dip square pinned by ALIGN_TOP and ALIGN_LEFT to the poster's
        // top-left corner.
        rl.height = DensityUtil.dip2px(myActivity, 23.0F);
        rl.width = DensityUtil.dip2px(myActivity, 23.0F);

        rl.addRule(RelativeLayout.ALIGN_TOP, ID_WEBSITE_IMG_POSTER);
        rl.addRule(RelativeLayout.ALIGN_LEFT, ID_WEBSITE_IMG_POSTER);
        mClose_image.setLayoutParams(rl);
        web_relative.addView(mClose_image);

        website_ad_logo = new ImageView(myActivity);
        website_ad_logo.setId(ID_WEBSITE_AD_LOGO);
        rl = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The website ad logo is pinned to the poster's bottom-right corner.
        rl.addRule(RelativeLayout.ALIGN_BOTTOM, ID_WEBSITE_IMG_POSTER);
        rl.addRule(RelativeLayout.ALIGN_RIGHT, ID_WEBSITE_IMG_POSTER);
        website_ad_logo.setLayoutParams(rl);
        web_relative.addView(website_ad_logo);
        // Only the outer vertical layout is attached directly to this view; both panels live
        // inside it.
        addView(layout);

        mAppDownloadAdView = app_relative;
        mWebSiteAdView = web_relative;
        // getAdId must run before loadAD, because loadAD passes the static adId to the SDK.
        getAdId();
        loadAD();
    }
    //请求oppo广告
    public void loadAD() {
        // Each call creates a fresh NativeAd from the current adId with this view as listener; the
        // reply comes back through onAdSuccess, onAdFailed or onAdError.
        mNativeAd = new NativeAd(myActivity, adId, this);
        if (mNativeAd != null) {
            mNativeAd.loadAd();
        }
    }

    //获取广告位ID
    public void getAdId() {
        // The static adId is derived from the static slot id and this instance's location.
        adId = ChannelTool.getADID(id, location);
    }

    //获取到广告申请成功则展示广告
    private void showAD() {
        // Data that is missing or no longer valid shows nothing and logs nothing.
        if (mINativeAdData != null && mINativeAdData.isAdValid()) {
            showListener();
            mWebSiteAdView.setVisibility(View.VISIBLE);
            Log.e("ysw NativeOppoGameAd", "mWebSiteAdView是否显示" + mWebSiteAdView.isShown());
            // A tap anywhere on the panel is reported to the SDK first, then the onClickListener
            // hook runs.
            mWebSiteAdView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击的回调
                    mINativeAdData.onAdClick(v);
                    onClickListener();
                }
            });

            // Image files take precedence over icons; if neither list has entries, the panel is
            // still shown but nothing is sent and isSuccessAd keeps its old value.
            if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {


                // The download runs on its own thread because Android forbids network calls on the
                // main thread; the result is passed on from that thread, not the UI thread.
                final Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        // Only the first image file is downloaded; an image ad is sent with empty
                        // title and description.
                        INativeAdFile imageFile = mINativeAdData.getImgFiles().get(0);
                        String img = readStream(imageFile.getUrl());
                        // A failed download hands nothing on and leaves the ad unclickable.
                        if (img.isEmpty()) {
                            isSuccessAd = false;
                            return;
                        }

                        AdModel.SendMessageOfAd(id, img, "", "");

                        isSuccessAd = true;
                        Log.e("ysw NativeOppoGameAd", "img_poster是否显示" + img_poster.isShown());
                    }
                };

                new Thread(task).start();


            } else if (mINativeAdData.getIconFiles() != null && mINativeAdData.getIconFiles().size() > 0) {


                final Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        // The icon path is the only one that can pass on the ad's title and
                        // description.
                        final INativeAdFile iconFile = mINativeAdData.getIconFiles().get(0);
                        String img = readStream(iconFile.getUrl());
                        if (img.isEmpty()) {
                            isSuccessAd = false;
                            return;
                        }


                        // Both title and description are sent only when neither is null; otherwise
                        // both go out as empty strings.
                        if (mINativeAdData.getTitle() != null && mINativeAdData.getDesc() != null) {
                            AdModel.SendMessageOfAd(id, img, mINativeAdData.getTitle(), mINativeAdData.getDesc());
                            isSuccessAd = true;


                        } else {
                            AdModel.SendMessageOfAd(id, img, "", "");
                            isSuccessAd = true;
                        }
                    }
                };

                new Thread(task).start();


            }


            // Closing only hides the panel; the ad object and the static data stay in place, so
            // clickNativeAd can still fire.
            mClose_image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWebSiteAdView.setVisibility(View.GONE);
                }
            });

            // The show is reported with the panel right away, before the background download has
            // finished.
            mINativeAdData.onAdShow(mWebSiteAdView);
        }

    }

    public void showListener() {
        // Logs status "0" before the panel is made visible.
        AdModel.upLogAD(adId, id, "0", "0");
    }

    //获取广告成功监听
    @Override
    public void onAdSuccess(List<INativeAdData> list) {
        // A null or empty list is treated like a failure and logs the same "3" status as
        // onAdFailed.
        if (list != null && list.size() > 0) {
            mINativeAdData = list.get(0);
            // The ready hook runs before showAD, so an override sees the new data but the panel is
            // not yet shown.
            onReadyListener();
            showAD();

            // Status "4" is logged after showAD returns, which is before any background download
            // completes.
            AdModel.upLogAD(adId, id, "0", "4");


        } else {
            isSuccessAd = false;
            AdModel.upLogAD(adId, id, "0", "3");
        }
    }

    //oppo广告获取失败监听
    @Override
    public void onAdFailed(NativeAdError error) {
        // Only logs and clears the flag; no retry is attempted.
        MLog.i("ysw", "interstitialAdListenerOPPOYS onAdFailed" + error.getMsg() + error.getCode());
        AdModel.upLogAD(adId, id, "0", "3");
        isSuccessAd = false;
    }

    //oppo广告接收数据错误监听
    @Override
    public void onAdError(NativeAdError error, INativeAdData data) {
        // The data argument is not used; this is handled the same way as onAdFailed.
        MLog.i("ysw", "interstitialAdListenerOPPOYS onAdFailed" + error.getMsg() + error.getCode());
        AdModel.upLogAD(adId, id, "0", "3");
        isSuccessAd = false;
    }
    /**
     * Hides the poster view and releases this view's ad.
     */
    public void destory() {
        // Acts on the static panel, which belongs to the latest constructed instance;
        // mINativeAdData and isSuccessAd are left as they are.
        if (mWebSiteAdView != null)
            mWebSiteAdView.setVisibility(View.GONE);
        if (mNativeAd != null)
            mNativeAd.destroyAd();
    }


    /**
     * Empty hook run after each panel click has been reported to the SDK; subclasses can override
     * it.
     */
    public void onClickListener() {

    }

    /**
     * Empty hook run when an ad list arrives, just before showAD; subclasses can override it.
     */
    public void onReadyListener() {

    }


    /**
     * Downloads urlPath and returns its bytes as standard Base64 text. It returns an empty string
     * when the response is not 200 or any exception occurs, so callers must accept "". The
     * connection is always disconnected.
     */
    public static String readStream(String urlPath) {
        // Declared outside the try so the finally block can disconnect it on every path.
        HttpURLConnection conn = null;
        try {
        URL url = new URL(urlPath);
        conn = (HttpURLConnection) url.openConnection();//创建网络连接对象      创建网络链接
        conn.setRequestMethod("GET");//请求方式
        // Connecting is limited to 3 seconds; no read timeout is set, so a slow body can hold the
        // thread.
        conn.setConnectTimeout(3 * 1000);//连接时间
            // Any other status code skips the read and falls through to the empty-string return.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();//得到网络返回的数据输入流
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // The body is copied in 1 KB chunks until read returns -1 at end of stream.
                byte[] buff = new byte[1024];
                int len = 0;
                while (-1 != (len = inputStream.read(buff))) {
                    outputStream.write(buff, 0, len);
                }

        outputStream.close();
        inputStream.close();

        byte[] data = outputStream.toByteArray();

            String encoded = Base64.encodeToString(data, Base64.URL_SAFE);
        // URL_SAFE output wraps lines, so whitespace is stripped and '-' and '_' are mapped back
        // to '+' and '/'. For example, bytes 0xFB 0xFF encode as "-_8=" and end as "+/8=".
        encoded = encoded.replaceAll("[\\s*\t\n\r]", "").replaceAll("_", "/").replaceAll("-","+");
            Log.e("ysw native", "生成的byte数组长度为:" + encoded.length());
        return encoded;
    }
        } catch (Exception e) {
            // Bad URLs, timeouts and I/O errors are printed and swallowed, so callers only ever
            // see "".
            e.printStackTrace();
    } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached after a non-200 response or a caught exception.
        return "";
    }

    /**
     * Static entry point that acts on the latest instance's ad; it does nothing until a background
     * download has set isSuccessAd. It then logs status "1" and reports a click on the static
     * poster panel.
     */
    public static void clickNativeAd() {
        if (isSuccessAd && mINativeAdData != null) {
            AdModel.upLogAD(adId, id, "0", "1");
            mINativeAdData.onAdClick(mWebSiteAdView);
        }
    }
}
