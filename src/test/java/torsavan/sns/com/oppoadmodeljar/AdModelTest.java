/*
 * Checks that ad, progress and log reports reach a local stats server with their values intact,
 * and that ChannelTool answers unknown groups and positions with defaults.
 */
package torsavan.sns.com.oppoadmodeljar;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdModelTest {
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void reportsReachTheStatsServerWithTheirValues() throws Exception {
        AdModel.upLogAD("103001", "103", "0", "1");
        AdModel.getGameProgressUpload("2", "b", "c", "d", "e&f");
        LogUpLoadUtils.i("Tag", "进入 1");
        // The single reporting thread delivers reports in call order; next passes over reports to
        // other paths.
        assertEquals("/ad?adId=103001&id=103&columnId=0&type=1", server.next("/ad"));
        // The & inside "e&f" is encoded on the way out and decoded by the server, so it reads back
        // as part of the last value.
        assertEquals("/progress?a=2&b=b&c=c&d=d&e=e&f", server.next("/progress"));
        // Non-ASCII text and the space both survive the round trip.
        assertEquals("/log?tag=Tag&msg=进入 1", server.next("/log"));
    }

    @Test
    public void unknownGroupOrPositionGivesEmptyValues() {
        assertEquals("", ChannelTool.getADID("999", 0));
        assertEquals(0, ChannelTool.getAdsLength("999"));
        assertEquals("", ChannelTool.getADRange("999"));
        assertEquals("", ChannelTool.getADRPB("999"));
        // Group 103 exists, but position 3 has no entry.
        assertEquals("", ChannelTool.getADID("103", 3));
        assertEquals(0, ChannelTool.getChannelName("103", 3));
    }
}
