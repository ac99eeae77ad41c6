/*
 * Bridges the ad screens to the Unity game and to a stats server. Ad events, game progress and log
 * lines become GET requests that report builds and queues on one background thread, so they leave
 * in call order and never block the caller. A loaded native ad goes to the game instead, as one
 * JSON message. The static init flag, set once the game calls init, is read back by other classes
 * through isInit, and the server base comes from the config when the class loads.
 */
package torsavan.sns.com.oppoadmodeljar;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The module's link to the game and to the stats server, whose address is adconfig.json's
 * statsUrl.
 */
public class AdModel {
    static String TAG = "AdModel";
    /**
     * Set by the game when its progress is to be reported along with the ads.
     */
    public static boolean isUpProgress = false;
    /**
     * Read once, when the class loads; it is empty when the config has no statsUrl, and tests
     * overwrite it to point at their own server.
     */
    static String statsUrl = ChannelTool.SETTINGS.optString("statsUrl");
    /**
     * Static and never cleared here, so it stays true for the life of the process; tests reset it
     * by hand.
     */
    static boolean init = false;
    // One thread keeps the reports in the order they were made.
    private static final ExecutorService reporter = Executors.newSingleThreadExecutor();

    /**
     * Called by the game once it runs; the waterfall then ends without starting it again.
     */
    public static void init() {
        init = true;
    }

    public static boolean isInit() {
        return init;
    }

    /**
     * type: "0" shown, "1" clicked, "2" dismissed or skipped, "3" failed, "4" ad data ready.
     */
    public static void upLogAD(String adId, String id, String columnId, String type) {
        // The order of the pairs fixes the query: upLogAD("103001", "103", "0", "1") sends
        // /ad?adId=103001&id=103&columnId=0&type=1.
        report("/ad", "adId", adId, "id", id, "columnId", columnId, "type", type);
    }

    public static void getGameProgressUpload(String a, String b, String c, String d, String e) {
        // Takes the same route as the ad reports, but under /progress, with the five values named
        // a to e.
        report("/progress", "a", a, "b", b, "c", c, "d", d, "e", e);
    }

    /**
     * Hands a loaded native ad to the game: the image as Base64 text, with its title and description.
     */
    public static void SendMessageOfAd(String id, String img, String title, String desc) {
        try {
            // The four keys go into one JSON object, which is sent as text in a single message.
            JSONObject message = new JSONObject();
            message.put("id", id);
            message.put("img", img);
            message.put("title", title);
            message.put("desc", desc);
            // Targets the game object AdModel and its method OnNativeAd; any failure, a JSON error
            // included, is logged and the ad is dropped.
            UnityPlayer.UnitySendMessage("AdModel", "OnNativeAd", message.toString());
        } catch (Exception e) {
            Log.e(TAG, "SendMessageOfAd", e);
        }
    }

    /**
     * Sends one report to the stats server off the main thread: the path, with the name, value
     * pairs as its query. A failure is only logged.
     */
    static void report(String path, final String... pairs) {
        // The base is fixed at call time, so a queued report keeps the address it was made with
        // even if statsUrl changes later.
        final String base = statsUrl + path;
        reporter.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder url = new StringBuilder(base);
                    // Pairs are read two at a time, with names at even indexes and values after
                    // them; the first pair gets ? and the rest get &.
                    for (int i = 0; i < pairs.length; i += 2) {
                        // Only values are URL-encoded, as UTF-8, so "e&f" travels as e%26f and a
                        // space as +; a null value becomes the text null.
                        url.append(i == 0 ? '?' : '&').append(pairs[i]).append('=')
                                .append(URLEncoder.encode(String.valueOf(pairs[i + 1]), "UTF-8"));
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
                    // Three-second limits on connect and read keep a silent server from holding
                    // the single reporting thread, and every report queued behind it, without end.
                    conn.setConnectTimeout(3 * 1000);
                    conn.setReadTimeout(3 * 1000);
                    // Asking for the status code is what sends the request and waits for the
                    // answer; the body is never read.
                    conn.getResponseCode();
                    conn.disconnect();
                } catch (Exception e) {
                    // Any failure, whether a bad URL, a timeout or a refused connection, costs
                    // only this report, and the queue moves on.
                    Log.e(TAG, "report failed: " + base + " " + e);
                }
            }
        });
    }
}
