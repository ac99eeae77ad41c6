/*
 * Checks the native-ad screen at position 1 of group 103's waterfall. A delivered ad shows its
 * picture, its text and a five-second skip countdown. Skipping, or the end of the countdown, opens
 * the game, while a failure hands on to the splash screen at position 2. An empty answer shows
 * nothing and moves on by itself after about five seconds. Ads are fed straight into the
 * activity's callbacks.
 */
package torsavan.sns.com.oppoadmodeljar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.opos.mobad.api.params.INativeAdData;
import com.opos.mobad.api.params.NativeAdError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OppoNativeAdActivityTest {
    @Rule
    public final TestServer server = new TestServer();


    /**
     * Every launch uses group 103; the position chooses the config entry, and setup runs the
     * activity through resume.
     */
    private OppoNativeAdActivity launch(int location) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OppoNativeAdActivity.class);
        intent.putExtra("ID", "103");
        intent.putExtra("LOCATION", location);
        return Robolectric.buildActivity(OppoNativeAdActivity.class, intent).setup().get();
    }

    @Test
    public void deliveredAdShowsWithCountdownAndSkipMovesOn() throws Exception {
        OppoNativeAdActivity activity = launch(1);
        FakeAdData ad = new FakeAdData();
        ad.images.add(FakeAdData.file(server.url("/ad.png")));
        ad.logo = FakeAdData.file(server.url("/ad.png"));
        ad.desc = "一款好游戏";
        // Delivered straight to the callback, as the network would deliver it.
        activity.onAdSuccess(ad.asList());
        // Runs the main-thread work the callback posted, so the views are filled before they are
        // checked.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.findViewById(OppoNativeAdActivity.ID_NATIVE_AD_CONTAINER).getVisibility());
        assertEquals("一款好游戏", ((TextView) activity.findViewById(OppoNativeAdActivity.ID_OPPO_DESC_TV)).getText().toString());
        TextView timer = activity.findViewById(OppoNativeAdActivity.ID_OPPO_TIMER);
        // The countdown starts at five seconds.
        assertEquals("跳过 5s", timer.getText().toString());
        // The shown view reports one impression to the ad data.
        assertEquals(1, ad.shows);
        // Here data ready, type 4, is reported before shown, type 0.
        assertEquals("4", server.nextAdType());
        assertEquals("0", server.nextAdType());

        // The countdown text doubles as the skip button; tapping it reports type 2 and starts the
        // game.
        timer.performClick();
        assertEquals("2", server.nextAdType());
        // Even at a middle position, a delivered ad ends the waterfall in the game.
        OppoSplashActivityTest.assertGameStarted(activity);
    }

    @Test
    public void countdownEndOpensTheGame() {
        OppoNativeAdActivity activity = launch(1);
        FakeAdData ad = new FakeAdData();
        // Icon only, with no image: the ad still shows and the countdown still runs.
        ad.icons.add(FakeAdData.file(server.url("/ad.png")));
        activity.onAdSuccess(ad.asList());
        // Four seconds of main-looper time are not enough.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The fifth second ends the countdown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        OppoSplashActivityTest.assertGameStarted(activity);
    }

    @Test
    public void failureReportsAndMovesOn() throws Exception {
        OppoNativeAdActivity failed = launch(1);
        failed.onAdFailed(new NativeAdError(10001, "no ad"));
        // Position 1's adId is 103002, and the failure goes out as type 3.
        assertEquals("/ad?adId=103002&id=103&columnId=0&type=3", server.next("/ad"));
        Intent next = shadowOf(failed).getNextStartedActivity();
        assertEquals(OppoSplashActivity.class.getName(), next.getComponent().getClassName());
        // The next screen is the splash at position 2.
        assertEquals(2, next.getIntExtra("LOCATION", -1));
    }

    @Test
    public void anEmptyAnswerShowsNothingAndMovesOnAfterFiveSeconds() throws Exception {
        OppoNativeAdActivity activity = launch(1);
        activity.onAdSuccess(Collections.<INativeAdData>emptyList());
        // The list is empty, so the container stays hidden.
        assertEquals(View.GONE, activity.findViewById(OppoNativeAdActivity.ID_NATIVE_AD_CONTAINER).getVisibility());
        // Nothing moves on at once.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent next = null;
        // That wait runs on real time, so the test sleeps 100 ms per round, for up to eight
        // seconds, and drains the main looper each round.
        for (int i = 0; i < 80 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(OppoSplashActivity.class.getName(), next.getComponent().getClassName());
        // Moving on also finishes this screen.
        assertTrue(activity.isFinishing());
    }
}
