/*
 * Runs one step of a splash-ad waterfall. It requests a full-screen ad whose type depends on
 * screen orientation, then hands off to the next configured step or to the game activity. The
 * waterfall position travels between steps as the "ID" and "LOCATION" intent extras, which are
 * copied into static fields. From that pair ChannelTool supplies the ad unit id, the step count
 * and the channel code of each step. Portrait requests a SplashAd at once; landscape first checks
 * runtime permissions and requests a LandSplashAd only once the required ones are granted. The
 * mCanJump flag, driven by the ad callbacks and by onPause/onResume, delays the hand-off until the
 * ad has ended and the activity is in the foreground.
 */
package torsavan.sns.com.oppoadmodeljar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.example.gamebox.GameCallBack;
import com.example.gamebox.Gamebox;
import com.example.gamebox.MResource;
import com.opos.mobad.api.ad.LandSplashAd;
import com.opos.mobad.api.ad.SplashAd;
import com.opos.mobad.api.listener.ISplashAdListener;
import com.opos.mobad.api.params.SplashAdParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OppoSplashActivity extends Activity implements ISplashAdListener {
    static String TAG =  "SplashActivity.class";
    /**
     * The current instance. The statics below (adId, location, id) are shared by every instance;
     * a relaunch of this activity for the next waterfall step overwrites them.
     */
    private Activity _activity;
    /**
     * Kept so onDestroy can release whichever of the two ads was requested.
     */
    private SplashAd mSplashAd;
    private LandSplashAd mLandSplashAd;

    /**
     * ad fetch time out
     */
    private static final int FETCH_TIME_OUT = 3000;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Set once an ad has shown; from then on toNextActivity skips the remaining waterfall steps
     * and takes the game branch.
     */
    private boolean over = false;
    private int ori;
    private Configuration mConfiguration;//屏幕方向标志
    public static String GameActivityName = "com.sns.game.main.UnityPlayerActivity";
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Hand-off latch that starts false: the first signal only sets it, and the next signal while
     * it is set performs the jump.
     */
    private boolean mCanJump = false;
    /**
     * Ad unit id for the current step, resolved by getAdId from id and location.
     */
    private static String adId = "";
    private static final String columnId = "0";
    /**
     * Zero-based index of the current step within the waterfall for id; it is 0 when the intent
     * carries no LOCATION.
     */
    private static int location;
    /**
     * Waterfall key; only when it is "103" can the game activity be launched at the end.
     */
    private static String id = "103";//广告id
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = this;
        _activity.setContentView(MResource.getIdByName(this,"layout", "activity_splash"));
        Intent intent = getIntent();
        // An empty or missing extra keeps the previous static value, which is "103" on a first
        // launch.
        String idPar = intent.getStringExtra("ID");
        if(!TextUtils.isEmpty(idPar)){
            id = idPar;
        }
        location = intent.getIntExtra("LOCATION",0);
        mConfiguration = _activity.getResources().getConfiguration();
        ori = mConfiguration.orientation;
        getAdId();
        // When the intent brought an existing task to the front, no ad is requested and the
        // activity finishes; adId has already been resolved at this point.
        if ((_activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            _activity.finish();
            return;
        }
        // Any orientation value other than landscape or portrait requests no ad.
        if(ori==Configuration.ORIENTATION_LANDSCAPE){
            checkAndRequestPermissions();
        }else if(ori == Configuration.ORIENTATION_PORTRAIT){
            fetchSplashAd();
        }
        Log.e("splashlistener", "OppoSplashActivity onCreate");
        LogUpLoadUtils.i(TAG,"SplashActivity onCreate");
    }
    /**
     * 取广告ID
     */
    public void getAdId(){
        adId = ChannelTool.getADID(id,location);
    }
    private void fetchSplashAd() {
        try {
            // 该Context必须是activity
            LayoutInflater.from(_activity).inflate(MResource.getIdByName(_activity,"layout","splash_bottom_area"), null);


            SplashAdParams splashParams = new SplashAdParams.Builder().setFetchTimeout(FETCH_TIME_OUT).build();
            // The listener passed here is this activity, so the SDK reports the outcome through
            // onAdShow, onAdFailed, onAdClick and onAdDismissed below.
            mSplashAd = new SplashAd(_activity, adId, OppoSplashActivity.this, splashParams);

        } catch (Exception e) {
            // The flag is set first so that toNextActivity advances at once instead of only
            // setting the latch.
            mCanJump = true;
            toNextActivity();
        }
    }
    private void fetchLandSplashAd() {
        try {
            // 该Context必须是activity
            SplashAdParams splashParams = new SplashAdParams.Builder().setFetchTimeout(FETCH_TIME_OUT).build();
            mLandSplashAd = new LandSplashAd(_activity, adId, this, splashParams);
        } catch (Exception e) {
            LogUpLoadUtils.i(TAG,"SplashActivity 有异常直接跳转");
            mCanJump = true;
            toNextActivity();
        }
    }
    /**
     * Two-signal gate: for example, onResume sets the flag and a later onAdDismissed then jumps.
     */
    private void next() {
        if (mCanJump) {
            toNextActivity();
        } else {
            mCanJump = true;
        }
    }

    /**
     * When the latch is set, this moves to the next step and dispatches on its channel code. Code
     * 1 relaunches this activity, 10 opens the native-ad activity, and any other code goes to the
     * game. Example: with length 3 and location 0, location becomes 1 and channel 10 starts
     * OppoNativeAdActivity with LOCATION 1. With location 2, 3 < 3 fails and the game branch runs.
     */
    private void toNextActivity() {
        if (mCanJump) {
            int length = ChannelTool.getAdsLength(id);
            if (location+1 < length && !over) {
                ++location;
                int channelName = ChannelTool.getChannelName(id,location);
                switch(channelName){
                    case 1:
                        Intent intent = new Intent(OppoSplashActivity.this, OppoSplashActivity.class);
                        intent.putExtra("ID", id);
                        intent.putExtra("LOCATION", location);
                        _activity.startActivity(intent);
                        _activity.finish();
                        break;
                    case 10:{
                        //跳转到Native界面
                        Intent intentNative = new Intent(OppoSplashActivity.this, OppoNativeAdActivity.class);
                        intentNative.putExtra("ID", id);
                        intentNative.putExtra("LOCATION", location);
                        _activity.startActivity(intentNative);
                        _activity.finish();
                    }
                    break;
                    default:{
                        //默认跳转Unity界面
                        Intent intentGame = new Intent(GameActivityName);
                        intentGame.setPackage(getPackageName());
                        // The game activity is started only when AdModel is not initialised and id
                        // is "103"; otherwise this activity just finishes.
                        if(!AdModel.isInit()&&id.equals("103")) {
                            _activity.startActivity(intentGame);
                        }
                        _activity.finish();
                    }
                    break;
                }
            } else {
                Intent intent = new Intent(GameActivityName);
                intent.setPackage(getPackageName());
                if(!AdModel.isInit()&&id.equals("103")) {
                    _activity.startActivity(intent);
                }
                _activity.finish();
            }
        } else {
            // When the latch is not yet set, this call only sets it.
            mCanJump = true;
        }
    }

    @Override
    public void onAdShow() {
        if(AdModel.isUpProgress)
            AdModel.getGameProgressUpload("2","","","","");
        // When the range flag is "1", a random value from 0 to 99 below the ADRPB percentage opens
        // the Gamebox dialog; a value of "30", for example, gives roughly a 30% chance. A
        // non-numeric value makes Integer.valueOf throw.
        if(ChannelTool.getADRange(id).equals("1")) {
            String per = ChannelTool.getADRPB(id);
            if (new Random().nextInt(100) < Integer.valueOf(per)) {
                Gamebox gamebox = new Gamebox(_activity);
                gamebox.getScreen();
                gamebox.TestReflect();
                if (!gamebox.isDialogshow)
                    gamebox.showClickDialog(false, false, 5000, new GameCallBack() {
                        @Override
                        public void gameCallBack() {
                        }
                    });
            }
        }
        // Event codes passed to upLogAD in this class: "0" shown, "1" clicked, "2" dismissed, "3"
        // failed.
        AdModel.upLogAD(adId,id,"0","0");
        over = true;
    }

    @Override
    public void onAdFailed(String msg) {
        Log.e("splashlistener", "OppoSplashActivity onNoAD: msg = " + msg);
        LogUpLoadUtils.i(TAG,"SplashActivity onNoAD: msg = " + msg);
        // Only this overload reports a failure event; the two-argument overload below only logs
        // locally.
        AdModel.upLogAD(adId,id,"0","3");
        // Forcing the flag means a failed request moves on immediately, even while the latch was
        // unset.
        mCanJump = true;
        toNextActivity();
    }

    @Override
    public void onAdFailed(int code, String msg) {
        Log.e("splashlistener", "OppoSplashActivity onNoAD: msg = " + msg);
        LogUpLoadUtils.i(TAG,"SplashActivity onNoAD: msg = " + msg);
        mCanJump = true;
        toNextActivity();
    }

    @Override
    public void onAdClick() {
        AdModel.upLogAD(adId,id,"0","1");
    }

    @Override
    public void onAdDismissed() {
        AdModel.upLogAD(adId,id,"0","2");
        next();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCanJump) {
            // Returning to the foreground after the ad ended completes the pending hand-off.
            next();
        }
        mCanJump = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the latch on pause means a dismissal in the background only sets it, and the
        // jump waits for onResume.
        mCanJump = false;
    }

    @Override
    public void onDestroy() {
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }
        if (mLandSplashAd != null) {
            mLandSplashAd.destroyAd();
        }
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Consuming the key stops the user from leaving the splash screen with Back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 校验并申请READ_PHONE_STATE、WRITE_EXTERNAL_STORAGE、WRITE_CALENDAR和ACCESS_FINE_LOCATION权限
     */
    private void checkAndRequestPermissions() {
        // The missing permissions among the four are collected, and only those are requested.
        if (ActivityCompat.checkSelfPermission(_activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(_activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(_activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }
        if (ActivityCompat.checkSelfPermission(_activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // 申请权限
        if (mNeedRequestPMSList.size() == 0) {
            // 权限都已经有了，不需要检查权限
            fetchLandSplashAd();
        } else {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            // The answer arrives in onRequestPermissionsResult with this same request code.
            ActivityCompat.requestPermissions(_activity, permissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    /**
     * 系统请求权限回调函数
     * @param requestCode 请求码
     * @param permissions 权限列表
     * @param grantResults 请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Only phone state and external storage are required, so calendar and location may be
            // denied without blocking the ad.
            if (hasNecessaryPMSGranted()) {
                // 继续流程
                fetchLandSplashAd();
            } else {
                // 拒绝授权则弹框告诉用户在权限管理里进行授权
                StringBuilder builder = new StringBuilder();
                builder.append("应用缺少SDK运行必须的");
                builder.append("READ_PHONE_STATE");
                builder.append("、");
                builder.append("WRITE_EXTERNAL_STORAGE");
                builder.append("两个权限！");
                builder.append("请点击\"应用权限\"，打开所需要的权限。");
                Toast.makeText(_activity,
                        builder.toString(),
                        Toast.LENGTH_LONG).show();
                // A denial opens this app's settings page and finishes the activity, so neither an
                // ad nor a waterfall hand-off happens.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + _activity.getPackageName()));
                _activity.startActivity(intent);
                _activity.finish();
            }
        }
    }

    /**
     * 判断SDK请求广告所必须的READ_PHONE_STATE和WRITE_EXTERNAL_STORAGE权限是否被授予
     * @return true 表示必须的权限都已经被授予, false 表示没有被授予其中的一个或多个
     */
    private boolean hasNecessaryPMSGranted() {
        if (ActivityCompat.checkSelfPermission(_activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(_activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
}
