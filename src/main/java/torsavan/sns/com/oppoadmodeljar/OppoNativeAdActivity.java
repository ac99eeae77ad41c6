/*
 * Shows a native ad from the opos mobad SDK as a full-screen splash and then hands control to the
 * next configured ad position or to the game activity. onCreate builds the whole view tree in
 * code, resolves the ad id for the (id, location) pair through ChannelTool, creates a NativeAd
 * with this activity as listener and requests a load guarded by a five-second timeout. A
 * successful load fills the views and starts a countdown driven by a main-looper Handler. Skip,
 * load failure, SDK error, timeout and countdown end all end in next(). The flags canJump, over
 * and isjump are shared by these paths and by onPause/onResume: next() only navigates while
 * canJump is set, and once an ad has been shown (over) no further ad positions are tried.
 */
package torsavan.sns.com.oppoadmodeljar;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.gamebox.GameCallBack;
import com.example.gamebox.Gamebox;
import com.example.gamebox.MResource;
import com.opos.mobad.api.ad.NativeAd;
import com.opos.mobad.api.listener.INativeAdListener;
import com.opos.mobad.api.params.INativeAdData;
import com.opos.mobad.api.params.INativeAdFile;
import com.opos.mobad.api.params.NativeAdError;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives the SDK load callbacks because initData passes this instance as the listener of the
 * NativeAd it creates.
 */
public class OppoNativeAdActivity extends Activity implements INativeAdListener{

    private RelativeLayout mNative_ad_container;
    private TextView desc_tv;
    private ImageView img_iv;
    private ImageView logo_iv;

    private INativeAdData mINativeAdData;
    private NativeAd mNativeAd;

    static String TAG = "NativeSplashActivity.class";

    /**
     * Default position group; replaced by a non-empty "ID" extra. next() compares it with "103" to
     * decide whether the game activity may be started.
     */
    private String id = "103";
    /**
     * Index into the ad positions configured for id; next() increments it and forwards it as the
     * "LOCATION" extra to the activity it starts.
     */
    private int location = 0;
    private String adId = "";

    /**
     * Written by getAdId for logging only; next() looks up the code for the new position into its
     * own local variable.
     */
    private static int channelName;
    /**
     * Used as the intent action that starts the game, with the intent limited to this app's
     * package.
     */
    public static String GameActivityName = "com.sns.game.main.UnityPlayerActivity";

    /**
     * Ids are assigned in code so the RelativeLayout rules (BELOW, ALIGN_BOTTOM, ALIGN_RIGHT) can
     * refer to sibling views.
     */
    static final int ID_NATIVE_AD_CONTAINER = 0x02065500;
    //跳过
    private TextView mTimerView;
    private FrameLayout mFrameLayoutTimer;
    static final int ID_OPPO_TIMER = 0x02065501;
    //跳过
    private Handler handler;
    public static int screenHeight;
    public static int screenWidth;
    /**
     * Passed unchanged to every AdModel.upLogAD call in this class.
     */
    private String columnId="0";//广告位id
    /**
     * Set by showListener once an ad is displayed; next() then goes to the game instead of another
     * ad position, and onAdSuccess copies it into isjump.
     */
    private boolean over=false;
    private Activity _activity;

    String  KaiPingID="";
    static final int ID_TOP_RL = 0x02065502;
    static final int ID_OPPO_DESC_TV = 0x02065503;
    static final int ID_OPPO_IMG_IV = 0x02065504;
    static final int ID_OPPO_LOGO_IV = 0x02065505;
    /**
     * Set by the load callbacks; the timeout Task forces navigation only while it is still false.
     */
    private boolean isjump = false;
    private Timer timeoutTimer;
    /**
     * Gate checked by next(): a call made while it is false only sets it true. onPause clears it
     * and onResume sets it again, so navigation requested in the background is deferred to the
     * next resume.
     */
    public boolean canJump = false; //是否能跳转

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MLog.e("ysw","OppoNativeAdAcitivity onCreate");
        LogUpLoadUtils.i(TAG,"NativeSplashActivity onCreate");
        // Reference to the current instance, used both for building views and by the Gamebox
        // dialog.
        _activity = this;

        // Must come before setContentView below; Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        String idPar = intent.getStringExtra("ID");
        // A missing or empty ID extra keeps the default "103".
        if(!TextUtils.isEmpty(idPar)){
            id = idPar;
            MLog.e("ysw","OppoNativeAdAcitivity ID:"+id);
        }
        // Without a LOCATION extra the first configured position, 0, is used.
        location = intent.getIntExtra("LOCATION",0);

        // Rounded grey background for the skip/countdown label.
        GradientDrawable gdDrawableTimer = new GradientDrawable();
        // 设置背景是圆角的矩形
        gdDrawableTimer.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels, not dp.
        gdDrawableTimer.setCornerRadius(8); // 设置圆角
        gdDrawableTimer.setColor(Color.rgb(173,173,173));


        RelativeLayout globalLayout = new RelativeLayout(_activity);
        RelativeLayout.LayoutParams globalLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        globalLayout.setLayoutParams(globalLayoutParams);

        //广告容器
        mNative_ad_container = new RelativeLayout(_activity);
        RelativeLayout.LayoutParams container_layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        container_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        container_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mNative_ad_container.setVisibility(View.VISIBLE);
        mNative_ad_container.setLayoutParams(container_layoutParams);

        mNative_ad_container.setId(ID_NATIVE_AD_CONTAINER);
        mNative_ad_container.setBackgroundResource(MResource.getIdByName(this, "drawable", "ad_background"));
        globalLayout.addView(mNative_ad_container);


        //倒计时
        mFrameLayoutTimer = new FrameLayout(_activity);
        FrameLayout.LayoutParams layoutParamsTf = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mFrameLayoutTimer.setLayoutParams(layoutParamsTf);
        mFrameLayoutTimer.setVisibility(View.GONE);
        mNative_ad_container.addView(mFrameLayoutTimer);


        mTimerView = new TextView(_activity);
        mTimerView.setId(ID_OPPO_TIMER);
        FrameLayout.LayoutParams layoutParamsT = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Margins are raw pixels, while the size below is converted from dp through DensityUtil.
        layoutParamsT.setMargins(0,8,8,0);
        layoutParamsT.height=DensityUtil.dip2px(_activity,26);
        layoutParamsT.width=DensityUtil.dip2px(_activity,83);
        layoutParamsT.gravity = Gravity.RIGHT;
        mTimerView.setLayoutParams(layoutParamsT);
        mTimerView.setBackground(gdDrawableTimer);
        mTimerView.setTextColor(Color.WHITE);

        mTimerView.setGravity(Gravity.CENTER);
        mFrameLayoutTimer.addView(mTimerView);


        //顶部RL
        RelativeLayout topRL = new RelativeLayout(_activity);
        topRL.setId(ID_TOP_RL);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        topParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        topParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The screen size read here sizes the ad box topRL.
        DisplayMetrics dm = new DisplayMetrics();
        _activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation = getResources().getConfiguration().orientation;

        // Portrait gives a square box as wide as the screen, e.g. 1080x1920 gives 1080x1080. The
        // default branch handles landscape and any other orientation value: the box takes the full
        // screen size, e.g. 1920x1080, with 200/150 px margins.
        switch (orientation)
        {
            default:
                Log.i("OpponativeActivity","当前为横屏");
                topParams.setMargins(200, 150, 200, 150);
                topParams.width = width;
                topParams.height = height;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                Log.i("OpponativeActivity","当前为竖屏");
                topParams.width = width;
                topParams.height = width;
                break;
        }

        topRL.setLayoutParams(topParams);
        mNative_ad_container.addView(topRL);

        //描述文字
        desc_tv = new TextView(_activity);
        desc_tv.setId(ID_OPPO_DESC_TV);
        RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Leaves 20 px above the description text.
        descParams.setMargins(0, 20, 0, 0);
        desc_tv.setMaxLines(2);
        // The end of text longer than two lines is replaced with an ellipsis.
        desc_tv.setEllipsize(TextUtils.TruncateAt.END);
        desc_tv.setTextSize(16);
        desc_tv.setTextColor(Color.rgb(51, 51, 51));
        desc_tv.setLayoutParams(descParams);
        topRL.addView(desc_tv);

        //广告图片
        img_iv = new ImageView(_activity);
        img_iv.setId(ID_OPPO_IMG_IV);
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        imgParams.setMargins(0, 0, 0, 0);
        // Places the image under the description; its MATCH_PARENT height fills the rest of topRL.
        imgParams.addRule(RelativeLayout.BELOW,ID_OPPO_DESC_TV);
        img_iv.setLayoutParams(imgParams);
        // FIT_XY stretches the image to the view bounds without keeping its aspect ratio.
        img_iv.setScaleType(ImageView.ScaleType.FIT_XY);
        topRL.addView(img_iv);

        //logo名称
        logo_iv = new ImageView(_activity);
        logo_iv.setId(ID_OPPO_LOGO_IV);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Pins the logo to the bottom-right corner of the ad image.
        logoParams.addRule(RelativeLayout.ALIGN_BOTTOM,ID_OPPO_IMG_IV);
        logoParams.addRule(RelativeLayout.ALIGN_RIGHT,ID_OPPO_IMG_IV);
        logo_iv.setLayoutParams(logoParams);
        // Built-in logo bitmap decoded on every onCreate; showAd replaces it with the ad's own
        // logo file when the ad supplies one.
        String logo_base64="iVBORw0KGgoAAAANSUhEUgAAAE4AAAAqCAYAAAAdz21RAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyhpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNi1jMDY3IDc5LjE1Nzc0NywgMjAxNS8wMy8zMC0yMzo0MDo0MiAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIDIwMTUgKE1hY2ludG9zaCkiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6Njk4NUQxMTQzRUI5MTFFOEExNUE5MkM5MEE3QzdFQjIiIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6Njk4NUQxMTUzRUI5MTFFOEExNUE5MkM5MEE3QzdFQjIiPiA8eG1wTU06RGVyaXZlZEZyb20gc3RSZWY6aW5zdGFuY2VJRD0ieG1wLmlpZDo2OTg1RDExMjNFQjkxMUU4QTE1QTkyQzkwQTdDN0VCMiIgc3RSZWY6ZG9jdW1lbnRJRD0ieG1wLmRpZDo2OTg1RDExMzNFQjkxMUU4QTE1QTkyQzkwQTdDN0VCMiIvPiA8L3JkZjpEZXNjcmlwdGlvbj4gPC9yZGY6UkRGPiA8L3g6eG1wbWV0YT4gPD94cGFja2V0IGVuZD0iciI/PjpuhxoAAAOUSURBVHja7Js/bNNQEMadEooYQBmBIpEBMRsBQ8QAASGWoKaiYS47IglIrcrSZkGISqRBQmILrIQ/QfFAF0iXTiAiFoTEkAEoG5XK0iBUvlPP5NWNYzt+jZ3YJ311HDu28/Pdu3vONVKr1ZQONgqlWQnoCL8XBPsNfYM+Qq+g16lUqmXcKdIB3AR0HzquhEb2FZoBvJdm4PZAd6FpXn8LVSEN+gFtDCMVANm2rmnaASyOQpegcegCbyJnuoP9/9JKVPiMCO029CCI7gUw61h8Zj0EyDyz0NnM0J8RXpkUNpwNKjQTkEVmQjYNkJM6OBr0i7whB62EuHbAW2E2ZIuAN0rgMhzTNKaVJJ/zPDTP2amfRo7wjiULXokZjUHXolxykFUkX3zccOEEsS7x+HTsJrQMPTFsU/l8su0ZJ4s0edwZfvON5JM0DV9oTuKx0wxmCjrXR09e4uVpAneIV37uwolKBo+T5QXjJufYbVvl5WGq4zb1ms7BAWIcDnaszGGrsAc+tdh/DWpYnPuXsO+EyRinX1/STnRgDGva+TJIDJvGOs6JqT0OvFOsbla3+LI5A0Sr67BznQVOYrZtZMAqAwKV9cOFRCUco86ZTWZS6VZmxPR6iibgXfZzFKpegFt26uYuasIpYWwr8NJsnBRvrO256jCGqlhE57tAG5hQ7Zed5Fow3qHgDcGZzEDKDjOlandflBfb6k6EbnWYwLkpnJ18lsZrW+AGrRzxjQ2Cx9UdzmqcPvUY+qwaepxLU4UiWJZH9w1czENwRUXus7ZIP0NVdTNdCXKoHvMJuKQLr1W9ACeetOFxxu3FXE/XegnVuACu6fWc0SvrBVxawh0PJLisYYoS1nE2LKe0fz9Y88FTinkX89++gaPaTfyJr+SDGz/nZaiu8+uDFvuWhcKXvG0xaOGpado+ftkicP9/K7T43HUhGRR8kk0jParXpKYzWqVQ/QSd4GLyi0Xtk+Rxzktva3h4jMu8fE/g6MEdtS5R881jGx/2OkTzHh4jw8sqhSo121DPKzWT3FRCMxvfiM1F6DsxI3DUGHxLyJSJENMOaAmhisinUqkNvQAmr1vg12ITXQhN07JKu9lyAdAqxjpuFtoP3eCnB1cY6BK7ZysgoKhDdYwTQUZpN08/YkZb6bxDu/5V6J4StuvrRu36s/C051YzhxdQjWlTC9UpvgN7AwLqD0fYB2Wre6DS6R9E/gkwAHy00n4hBXcnAAAAAElFTkSuQmCC";
        byte[] bytes = Base64.decode(logo_base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        logo_iv.setImageBitmap(bitmap);
        topRL.addView(logo_iv);

        // The views must be in place before initData issues the load, because the load callbacks
        // fill and show them.
        setContentView(globalLayout);
        // getAdId must run before initData, which builds the NativeAd from adId.
        getAdId();
        initView();
        initData();
    }


    /**
     * Resolves the ad id and the channel code for the current (id, location) pair through
     * ChannelTool.
     */
    public void getAdId(){
        adId = ChannelTool.getADID(id, location);
        channelName = ChannelTool.getChannelName(id, location);
        MLog.e("ysw","OppoNativeAdAcitivity ADid:"+adId+",channelName:"+channelName);
        LogUpLoadUtils.i(TAG,"NativeSplashActivity ADid:"+adId+",channelName:"+channelName);
    }

    /**
     * Keeps the ad hidden until valid ad data arrives and showAd makes the container visible.
     */
    private void initView(){
        mNative_ad_container.setVisibility(View.GONE);
    }

    /**
     * The timeout is scheduled only when an ad object exists, and only after the load request.
     * onDestroy cancels it.
     */
    public void loadAd(){
        if(mNativeAd != null) {
            mNativeAd.loadAd();
            timeoutTimer = new Timer();
            timeoutTimer.schedule(new Task(),5000);
        }
    }

    /**
     * Does nothing unless ad data exists and the SDK reports it as valid, so an expired or missing
     * ad leaves the screen hidden and leaves navigation to the timeout.
     */
    public void showAd(){
        if(mINativeAdData != null && mINativeAdData.isAdValid()) {
            mTimerView.setTextColor(Color.WHITE);
            // DownTimer must run first because it creates the handler used on the next line.
            DownTimer(mTimerView);
            // Starts the countdown at 5: the label shows 5s, then 4s, 3s, 2s and 1s one second
            // apart, and on 0 next() is called, about five seconds after the ad appears.
            handler.sendEmptyMessage(5);
            mNative_ad_container.setVisibility(View.VISIBLE);
            // Image files take priority over icon files, and only the first entry is used. The
            // click listener is installed only in these two branches, so an ad with neither list
            // has no click handler.
            if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
                INativeAdFile file = mINativeAdData.getImgFiles().get(0);
                Log.e("ysw urlImage", file.getUrl());
                // Picasso loads the URL asynchronously into img_iv.
                Picasso.with(this).load(file.getUrl()).into(img_iv);
                mNative_ad_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mINativeAdData.onAdClick(view);
                        onClickListener();
                    }
                });
            } else if (mINativeAdData.getIconFiles() != null && mINativeAdData.getIconFiles().size() > 0) {
                INativeAdFile file = mINativeAdData.getIconFiles().get(0);
                Picasso.with(this).load(file.getUrl()).into(img_iv);
                mNative_ad_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mINativeAdData.onAdClick(view);
                        onClickListener();
                    }
                });
            }
            if (mINativeAdData.getLogoFile() != null) {
                // The ad's logo file replaces the built-in bitmap set in onCreate.
                Picasso.with(this).load(mINativeAdData.getLogoFile().getUrl()).into(logo_iv);
                Log.e("ysw url", mINativeAdData.getLogoFile().getUrl());
            }
            // A null description clears the text instead of leaving earlier content.
            if (mINativeAdData.getDesc() != null) {
                desc_tv.setText(mINativeAdData.getDesc());
            } else {
                desc_tv.setText("");
            }
            // Reports the exposure to the SDK with the container view, then showListener starts
            // the timer display and logs the show.
            mINativeAdData.onAdShow(mNative_ad_container);
            showListener();
        }
    }

    /**
     * Creates the ad with this activity as listener and immediately requests a load.
     */
    private void initData() {
        mNativeAd = new NativeAd(_activity,adId,this);
        loadAd();
    }

    @Override
    public void onDestroy() {
        // Releases the ad and cancels the timeout so the pending Task cannot call next() on a
        // finished activity.
        if(mNativeAd != null) {
            mNativeAd.destroyAd();
        }
        if(timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Each call replaces the handler field. Every message's what value is the number of seconds
     * left and is shown on the label.
     */
    public void DownTimer(final TextView timer){
        handler = new Handler(Looper.getMainLooper()){
            public void handleMessage(Message msg) {
                String text= "跳过" + " "+ msg.what + "s";
                timer.setText(text);
                if (msg.what>0){
                    // Re-posts itself with one second less, so the chain ends after reaching 0.
                    sendEmptyMessageDelayed(msg.what-1, 1000);
                }
                if (msg.what==0){
                    // Whether this navigates depends on canJump; while paused it only arms canJump
                    // for the next resume.
                    next();
                }
                // The skip listener is set again on every tick; a tap reports a skip through
                // closeListener and navigates at once.
                timer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Log.i("OpponativeActivity","点击了跳过按钮" +_activity.toString());
                        closeListener();
                    }
                });
            }
        };
    }

    /**
     * Sends log code "2" and sets canJump before calling next(), so the skip always navigates.
     */
    public void closeListener() {
        AdModel.upLogAD(adId,id,columnId,"2");
        canJump = true;
        next();
    }

    /**
     * Runs after the ad is shown: an optional progress upload, an optional Gamebox dialog, then
     * the countdown display, the over flag and log code "0".
     */
    public void showListener() {
        if (AdModel.isUpProgress) {
            AdModel.getGameProgressUpload("2", "", "", "", "");
        }
        String adRange = ChannelTool.getADRange(id);
        // ADRPB is read as a percentage: nextInt(100) yields 0 to 99, so "30" shows the dialog in
        // 30 of 100 cases, "0" never and "100" always. A non-numeric value makes Integer.valueOf
        // throw NumberFormatException.
        if(adRange.equals("1")){
            String adrpb = ChannelTool.getADRPB(id);
            if (new Random().nextInt(100) < Integer.valueOf(adrpb)) {
                Gamebox gamebox = new Gamebox(_activity);
                gamebox.getScreen();
                gamebox.TestReflect();
                if (!gamebox.isDialogshow) {
                    GameCallBack gameCallBack = new GameCallBack() {
                        @Override
                        public void gameCallBack() {

                        }
                    };
                    gamebox.showClickDialog(false, false, 5000, gameCallBack);
                }
            }
        }

        mFrameLayoutTimer.setVisibility(View.VISIBLE);
        // From here on next() goes to the game and no longer to a further ad position.
        over=true;
        AdModel.upLogAD(adId,id,columnId,"0");
    }
    /**
     * Called after the click has been reported to the SDK. It sends log code "1", destroys the ad
     * and sets canJump, which onPause clears again if the activity leaves the foreground.
     */
    public void onClickListener() {
        AdModel.upLogAD(adId,id,columnId,"1");
        mNativeAd.destroyAd();
        canJump = true;
    }

    /**
     * Sends log code "4" when ad data has arrived, before it is shown.
     */
    public  void onReadyListener() {
        AdModel.upLogAD(adId,id,columnId,"4");
    }
    @Override
    public void onAdSuccess(List<INativeAdData> list) {
        // With a null or empty list, or data that is not valid, nothing is shown and next() is not
        // called from here, so isjump stays unset and the five-second timeout moves on. A shown ad
        // sets over and so stops the timeout.
        if(list != null && list.size() > 0) {
            mINativeAdData = list.get(0);
            onReadyListener();
            showAd();
        }
        isjump = over;
    }

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        // isjump stops the timeout Task, and canJump makes the following next() navigate at once,
        // even while paused. Log code "3" is sent.
        isjump = true;
        Log.e("xybNativeAdActivity", "onAdFailed 加载原生广告失败 "+nativeAdError.toString()+adId);
        LogUpLoadUtils.i(TAG,"NativeSplashActivity onAdFailed 加载原生广告失败 "+nativeAdError.toString()+adId);
        canJump = true;
        AdModel.upLogAD(adId,id,columnId,"3");
        next();
    }

    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        // Handled like onAdFailed, for errors that the SDK reports together with ad data.
        isjump = true;
        Log.e("xybNativeAdActivity", "onAdError 调用原生广告统计方法出错 "+nativeAdError.toString());
        LogUpLoadUtils.i(TAG,"NativeSplashActivity onAdError 调用原生广告统计方法出错 "+nativeAdError.toString());
        canJump = true;
        AdModel.upLogAD(adId,id,columnId,"3");
        next();
    }

    /**
     * Moves on when canJump is set. If another position exists (location + 1 below
     * ChannelTool.getAdsLength(id)) and no ad was shown, channel code 1 opens OppoSplashActivity,
     * 10 reopens this activity and any other code goes to the game. Otherwise it goes to the game.
     * Example: location 0, length 3, over false and code 10 at position 1 start a new
     * OppoNativeAdActivity with LOCATION 1. Each navigating path finishes this activity.
     */
    public void next(){
        if(canJump){
            int length = ChannelTool.getAdsLength(id);
            if ((location + 1) < length && !over) {
                location = location + 1;
                // Looked up for the new position; the static field set by getAdId keeps the value
                // for the earlier position.
                int channelName = ChannelTool.getChannelName(id, location);
                if (channelName == 1) {
                    Intent intent = new Intent(this, OppoSplashActivity.class);
                    intent.putExtra("ID",id);
                    intent.putExtra("LOCATION",location);
                    startActivity(intent);
                    finish();
                }
                else if (channelName == 10) {
                    Intent intent = new Intent(this, OppoNativeAdActivity.class);
                    intent.putExtra("ID",id);
                    intent.putExtra("LOCATION",location);
                    startActivity(intent);
                    finish();
                }
                else {
                    Intent intentGame = new Intent(GameActivityName);
                    intentGame.setPackage(getPackageName());
                    // The game is started only when AdModel is not initialised and id is "103";
                    // otherwise this activity just finishes.
                    if (!AdModel.isInit() && id.equals("103")) {
                        startActivity(intentGame);
                    }
                    finish();
                }
            } else {
                Intent intentGame = new Intent(GameActivityName);
                intentGame.setPackage(getPackageName());
                if (!AdModel.isInit() && id.equals("103")) {
                    startActivity(intentGame);
                }
                finish();
            }
        }else {
            // A call made while canJump is false does not navigate; it only arms the flag so that
            // a later next() or onResume goes through.
            canJump = true;
            Log.i("OpponativeActivity", "走到else" +_activity.toString());
        }
    }

    /**
     * On first start canJump is still false, so nothing happens here. After a pause, next() runs
     * only if something set canJump in the meantime, e.g. a countdown that reached 0 while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(canJump){
            next();
        }
        canJump = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing the flag makes a next() that runs in the background only arm canJump, and the
        // navigation then happens on resume.
        canJump = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        try {
            if (_activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Log.v("orientation", "ORIENTATION_LANDSCAPE");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Fills the static screenWidth and screenHeight from the given activity's default display.
     * From API 17 it reads the real metrics, which include system decorations; exceptions are only
     * printed.
     */
    public void getScreen(Activity activity) {
        try {
            DisplayMetrics outMetrics = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getMetrics(outMetrics);
            } else {
                display.getRealMetrics(outMetrics);
            }
            screenWidth = outMetrics.widthPixels;
            screenHeight = outMetrics.heightPixels;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Runs 5000 ms after the load request and hands over to the main thread, where the load
     * callbacks run. It forces the move to the next position only if no load callback has set
     * isjump by then.
     */
    private class Task extends TimerTask{
        /**
         * Runs on the Timer thread, so the flag check and next() are posted to the UI thread,
         * where the load callbacks also run.
         */
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (!isjump) {
                        canJump = true;
                        next();
                    }
                }
            });
        }
    }
}
