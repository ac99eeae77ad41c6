package torsavan.sns.com.oppoadmodeljar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OppoSplashActivityTest {
    @Rule
    public final TestServer server = new TestServer();

    @After
    public void tearDown() {
        AdModel.init = false;
    }

    static ActivityController<OppoSplashActivity> launch(String id, int location) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OppoSplashActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("LOCATION", location);
        return Robolectric.buildActivity(OppoSplashActivity.class, intent).setup();
    }

    static void assertGameStarted(Activity activity) {
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sns.game.main.UnityPlayerActivity", game.getAction());
        assertEquals(activity.getPackageName(), game.getPackage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSplashOpensTheNextPositionAndTheLastOneTheGame() throws Exception {
        OppoSplashActivity splash = launch("103", 0).get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("/ad?adId=103001&id=103&columnId=0&type=3", server.next("/ad"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OppoNativeAdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("ID"));
        assertEquals(1, next.getIntExtra("LOCATION", -1));
        assertTrue(splash.isFinishing());

        OppoSplashActivity last = launch("103", 2).get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("3", server.nextAdType());
        assertGameStarted(last);
    }

    @Test
    public void shownAdStopsTheWaterfallAndBackIsSwallowed() throws Exception {
        OppoSplashActivity splash = launch("103", 0).get();
        splash.onAdShow();
        assertEquals("0", server.nextAdType());
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        splash.onAdDismissed();
        assertEquals("2", server.nextAdType());
        assertGameStarted(splash);
    }

    @Test
    public void dismissalWhilePausedMovesOnOnlyAfterResume() {
        ActivityController<OppoSplashActivity> controller = launch("103", 0);
        controller.pause();
        controller.get().onAdDismissed();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.resume();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(OppoNativeAdActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void gameIsNotStartedOnceInitOrForAnotherGroup() {
        OppoSplashActivity other = launch("201", 1).get();
        // Group 201 has the game-box range on at 100 percent.
        other.onAdShow();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        other.onAdFailed("no ad");
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());

        AdModel.init();
        OppoSplashActivity last = launch("103", 2).get();
        last.onAdFailed("no ad");
        assertNull(shadowOf(last).getNextStartedActivity());
        assertTrue(last.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeRequestsTheLandscapeAd() {
        OppoSplashActivity splash = launch("103", 0).get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OppoNativeAdActivity.class.getName(), next.getComponent().getClassName());
    }
}
