/*
 * Reads the ad configuration once, when the class loads, and answers lookups from it. Each public
 * getter walks from the config to groups, to the group, to its ads list and to the position.
 * Private steps swap every missing level for an empty JSON object or array, so lookups never
 * return null or throw. SETTINGS is also where AdModel finds its stats server.
 */
package torsavan.sns.com.oppoadmodeljar;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the ad waterfalls from adconfig.json: each ad group id ("103" ...) has its range flag,
 * its game-box chance in percent (rpb) and its list of {channel, adId} positions. An unknown
 * group or position gives empty text or 0.
 */
public class ChannelTool {
    /**
     * Built once, at class load; a missing or broken resource leaves it empty rather than failing
     * the class.
     */
    static final JSONObject SETTINGS = load();

    private static JSONObject load() {
        try {
            // The file is a resource on the class path; when it is missing the stream is null, the
            // read below throws, and the result is the empty object.
            InputStream inputStream = ChannelTool.class.getClassLoader().getResourceAsStream("adconfig.json");
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int len;
            // Copies up to 1024 bytes at a time until read returns -1 at the end of the stream.
            while (-1 != (len = inputStream.read(buff))) {
                outputStream.write(buff, 0, len);
            }
            inputStream.close();
            // The whole file is decoded as UTF-8 text before parsing.
            return new JSONObject(outputStream.toString("UTF-8"));
        } catch (Exception e) {
            Log.e("ChannelTool", "adconfig.json could not be read", e);
            return new JSONObject();
        }
    }

    private static JSONObject group(String id) {
        JSONObject groups = SETTINGS.optJSONObject("groups");
        JSONObject group = groups == null ? null : groups.optJSONObject(id);
        // An unknown id, or a config without groups, gives a fresh empty object, so every lookup
        // below falls back to its default.
        return group == null ? new JSONObject() : group;
    }

    private static JSONArray ads(String id) {
        JSONArray ads = group(id).optJSONArray("ads");
        return ads == null ? new JSONArray() : ads;
    }

    private static JSONObject ad(String id, int location) {
        // An index past the list gives null and so an empty object; in the tests getADID("103", 3)
        // comes back empty this way.
        JSONObject ad = ads(id).optJSONObject(location);
        return ad == null ? new JSONObject() : ad;
    }

    public static String getADID(String id, int location) {
        return ad(id, location).optString("adId");
    }

    public static int getAdsLength(String id) {
        return ads(id).length();
    }

    /**
     * 1 opens the splash screen, 10 the native-ad screen, anything else goes to the game.
     */
    public static int getChannelName(String id, int location) {
        // A missing channel gives 0, which matches neither 1 nor 10.
        return ad(id, location).optInt("channel");
    }

    public static String getADRange(String id) {
        // Both range and rpb are returned as text, empty when absent, for the caller to interpret.
        return group(id).optString("range");
    }

    public static String getADRPB(String id) {
        return group(id).optString("rpb");
    }
}
