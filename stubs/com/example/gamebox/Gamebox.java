// Stand-in for the game-box SDK (the SDK is not served): a plain dialog in place of its game box.
package com.example.gamebox;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

public class Gamebox {
    public boolean isDialogshow = false;
    private final Activity activity;
    private int screenWidth;
    private int screenHeight;

    public Gamebox(Activity activity) {
        this.activity = activity;
    }

    public void getScreen() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public void TestReflect() {
    }

    public void showClickDialog(boolean cancelable, boolean canceledOnTouchOutside, int millis, final GameCallBack callBack) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Gamebox " + screenWidth + "x" + screenHeight)
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        isDialogshow = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                isDialogshow = false;
                callBack.gameCallBack();
            }
        }, millis);
    }
}
