/*
 * Drives the two native-ad views directly, without the network: NativeOppoScreen inside a plain
 * activity, and NativeOppoGameAd, which passes the ad to the game. Each test builds FakeAdData and
 * feeds it through onAdSuccess or onAdFailed. It then checks the listener's events, the reports
 * that reach TestServer, the clicks counted on the data and the JSON message the game receives.
 */
package torsavan.sns.com.oppoadmodeljar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;
import android.view.View;

import com.opos.mobad.api.params.INativeAdData;
import com.opos.mobad.api.params.NativeAdError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeViewsTest {
    @Rule
    public final TestServer server = new TestServer();
    private Activity game;
    /**
     * Listener events in arrival order, as plain strings, so the whole sequence can be compared at
     * once.
     */
    private final List<String> heard = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        @Override public void onAdReady() { heard.add("ready"); }
        @Override public void onAdShow() { heard.add("show"); }
        @Override public void onAdClick() { heard.add("click"); }
        @Override public void onAdClosed() { heard.add("closed"); }
        @Override public void onAdFailed(String msg) { heard.add("failed " + msg); }
    };

    @Before
    public void setUp() {
        // A bare activity plays the game's part as host of the views.
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }


    @Test
    public void screenTellsTheGameOfEachAdEvent() {
        // Group 201, position 0, reporting to the listener above.
        NativeOppoScreen screen = new NativeOppoScreen(game, "201", 0, listener);
        game.setContentView(screen);
        FakeAdData ad = new FakeAdData();
        // Only /ad.png returns image bytes from the test server, so both the picture and the logo
        // load.
        ad.images.add(FakeAdData.file(server.url("/ad.png")));
        ad.logo = FakeAdData.file(server.url("/ad.png"));
        screen.onAdSuccess(ad.asList());
        View poster = screen.findViewById(NativeOppoScreen.ID_WEBSITE_AD_LAYOUT);
        assertEquals(View.VISIBLE, poster.getVisibility());

        // A click on the poster reaches the ad data once.
        poster.performClick();
        assertEquals(1, ad.clicks);
        // The close button hides the poster and produces the closed event.
        screen.findViewById(NativeOppoScreen.ID_WEBSITE_IMG_CLOSE).performClick();
        assertEquals(View.GONE, poster.getVisibility());
        assertEquals("[ready, show, click, closed]", heard.toString());

        // An empty list counts as a failure and arrives as the fifth event, with the screen's
        // fixed message.
        screen.onAdSuccess(Collections.<INativeAdData>emptyList());
        assertEquals("failed 广告列表为空", heard.get(4));
    }

    @Test
    public void gameAdHandsTheAdToTheGameAndForwardsItsClick() throws Exception {
        FakeAdData ad = new FakeAdData();
        ad.icons.add(FakeAdData.file(server.url("/ad.png")));
        ad.title = "标题";
        ad.desc = "描述";
        // There is no listener here; this view talks to the game and the stats server instead.
        NativeOppoGameAd view = new NativeOppoGameAd(game, "201", 0);
        view.onAdSuccess(ad.asList());
        // Success first reports shown, type 0, with position 0's adId from the config.
        assertEquals("/ad?adId=201001&id=201&columnId=0&type=0", server.next("/ad"));
        // Then comes data ready, type 4.
        assertEquals("4", server.nextAdType());
        // clickNativeAd is static and takes no ad; it is retried every 100 ms for up to five
        // seconds and stops at the first click that lands on the data.
        for (int i = 0; i < 50 && ad.clicks == 0; i++) {
            Thread.sleep(100);
            NativeOppoGameAd.clickNativeAd();
        }
        assertEquals(1, ad.clicks);
        // The click is reported as type 1.
        assertEquals("1", server.nextAdType());

        JSONObject message = gameMessage();
        assertEquals("201", message.getString("id"));
        // With no image on the data, the icon is downloaded and sent as Base64 without line
        // breaks.
        assertEquals(Base64.encodeToString(TestServer.PNG, Base64.NO_WRAP), message.getString("img"));
        assertEquals("标题", message.getString("title"));
        assertEquals("描述", message.getString("desc"));

        // A failed ad leaves the click silent: the next report is the one made after it.
        view.onAdFailed(new NativeAdError(10001, "no ad"));
        NativeOppoGameAd.clickNativeAd();
        // A marker report: had the click been reported, its type would come before this one.
        AdModel.upLogAD("", "", "", "after");
        // The failure itself is reported as type 3.
        assertEquals("3", server.nextAdType());
        assertEquals("after", server.nextAdType());
        assertEquals(1, ad.clicks);
    }

    @Test
    public void gameAdPrefersTheImageAndSendsItWithoutText() throws Exception {
        FakeAdData ad = new FakeAdData();
        ad.images.add(FakeAdData.file(server.url("/ad.png")));
        ad.icons.add(FakeAdData.file(server.url("/icon.png")));
        ad.title = "标题";
        ad.desc = "描述";
        // The icon's URL serves no image bytes, so a matching img proves the image was the one
        // chosen.
        new NativeOppoGameAd(game, "201", 0).onAdSuccess(ad.asList());
        JSONObject message = gameMessage();
        assertEquals(Base64.encodeToString(TestServer.PNG, Base64.NO_WRAP), message.getString("img"));
        // With an image, the title and description go out empty even though the data has them.
        assertEquals("", message.getString("title"));
        assertEquals("", message.getString("desc"));
    }

    /** The first message that the game was sent, once it has come. */
    private static JSONObject gameMessage() throws Exception {
        // The message is read back from the log under the UnityPlayer tag, polled every 100 ms for
        // up to five seconds because it may come after the call returns.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("UnityPlayer").isEmpty(); i++) {
            Thread.sleep(100);
        }
        String logged = ShadowLog.getLogsForTag("UnityPlayer").get(0).msg;
        // The JSON starts at the first brace of the logged line.
        return new JSONObject(logged.substring(logged.indexOf('{')));
    }
}
