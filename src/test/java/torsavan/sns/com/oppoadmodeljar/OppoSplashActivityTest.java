/*
 * Checks the splash screen at the head of the waterfall. A failed or timed-out splash reports type
 * 3 and opens the next position, or the game from the last one. A shown ad holds the screen and
 * swallows back until dismissal reports type 2 and moves on, and moving on waits for resume while
 * the screen is paused. Group 201 shows its game-box dialog instead, and neither it nor a run
 * after AdModel.init starts the game. In landscape the screen first asks for four permissions but
 * needs only the first two.
 */
package torsavan.sns.com.oppoadmodeljar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OppoSplashActivityTest {
    @Rule
    public final TestServer server = new TestServer();
    /**
     * The four permissions that landscape asks for, in request order; the toast check and the
     * partial grant below depend on this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @After
    public void tearDown() {
        // AdModel.init is static and outlives a test, so it is cleared after each one, or later
        // tests would never see the game start.
        AdModel.init = false;
    }

    /**
     * setup takes the splash through create, start and resume, so the ad request begins before the
     * controller returns.
     */
    static ActivityController<OppoSplashActivity> launch(String id, int location) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OppoSplashActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("LOCATION", location);
        return Robolectric.buildActivity(OppoSplashActivity.class, intent).setup();
    }

    /**
     * The game is recognised by action and package, not by class; its intent has no component,
     * which is also what ends LaunchExample's loop.
     */
    static void assertGameStarted(Activity activity) {
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sns.game.main.UnityPlayerActivity", game.getAction());
        assertEquals(activity.getPackageName(), game.getPackage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSplashOpensTheNextPositionAndTheLastOneTheGame() throws Exception {
        OppoSplashActivity splash = launch("103", 0).get();
        // With no ad arriving, the fetch times out within three seconds of main-looper time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("/ad?adId=103001&id=103&columnId=0&type=3", server.next("/ad"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Position 0's failure opens the native screen at position 1 of the same group.
        assertEquals(OppoNativeAdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("ID"));
        assertEquals(1, next.getIntExtra("LOCATION", -1));
        assertTrue(splash.isFinishing());

        // Position 2 is the last of group 103, so its failure has no next position.
        OppoSplashActivity last = launch("103", 2).get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("3", server.nextAdType());
        assertGameStarted(last);
    }

    @Test
    public void shownAdStopsTheWaterfallAndBackIsSwallowed() throws Exception {
        OppoSplashActivity splash = launch("103", 0).get();
        // Called directly, as the ad network would call it once the ad is on screen.
        splash.onAdShow();
        assertEquals("0", server.nextAdType());
        // Back is consumed while the ad shows: true is returned and the screen stays.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        // Dismissal reports type 2; with the ad shown, the waterfall ends in the game.
        splash.onAdDismissed();
        assertEquals("2", server.nextAdType());
        assertGameStarted(splash);
    }

    @Test
    public void dismissalWhilePausedMovesOnOnlyAfterResume() {
        ActivityController<OppoSplashActivity> controller = launch("103", 0);
        // Paused before the dismissal arrives.
        controller.pause();
        controller.get().onAdDismissed();
        // Nothing is started while paused.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.resume();
        // Resume performs the deferred move to the native screen.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(OppoNativeAdActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void gameIsNotStartedOnceInitOrForAnotherGroup() {
        OppoSplashActivity other = launch("201", 1).get();
        // Group 201 has the game-box range on at 100 percent.
        other.onAdShow();
        // For this group the game-box dialog opens on show.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        other.onAdFailed("no ad");
        // A failure here starts nothing and only finishes the screen.
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());

        // Once the game has called init, even the last position's failure starts nothing.
        AdModel.init();
        OppoSplashActivity last = launch("103", 2).get();
        last.onAdFailed("no ad");
        assertNull(shadowOf(last).getNextStartedActivity());
        assertTrue(last.isFinishing());
    }

    static void assertLandscapeAdFailureOpensTheNativeScreen(Activity splash) {
        // Three seconds let the landscape ad's request time out into a failure.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OppoNativeAdActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeRequestsTheLandscapeAd() {
        // With every permission granted beforehand, landscape goes straight to the ad.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        assertLandscapeAdFailureOpensTheNativeScreen(launch("103", 0).get());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeAsksForPermissionsAndARefusalOpensTheSettings() {
        OppoSplashActivity splash = launch("103", 0).get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Request code 100, with all four permissions asked at once.
        assertEquals(100, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Robolectric records the system permission prompt as a started activity; nothing else is
        // started while it is open, whatever the three seconds bring.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());

        int no = PackageManager.PERMISSION_DENIED;
        // All four permissions are refused.
        splash.onRequestPermissionsResult(100, PERMISSIONS, new int[] {no, no, no, no});
        // The toast names only the two required permissions, joined by the Chinese list mark.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("READ_PHONE_STATE、WRITE_EXTERNAL_STORAGE"));
        // The app's own details page in system settings is opened, and the splash finishes.
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        assertTrue(splash.isFinishing());

        // Only the phone state and storage are needed: calendar and location stay refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS[0], PERMISSIONS[1]);
        int yes = PackageManager.PERMISSION_GRANTED;
        // With the required two granted, the splash carries on to the ad as if nothing had been
        // refused.
        splash.onRequestPermissionsResult(100, PERMISSIONS, new int[] {yes, yes, no, no});
        assertLandscapeAdFailureOpensTheNativeScreen(splash);
    }
}
