/*
 * Checks under Robolectric that ApiModelHelper's reader helpers hand calls straight to the
 * caller's MediaParser.InputReader. It also checks that its factory methods give ad selection,
 * custom audience and measurement objects carrying the values set on them. A small reader over a
 * byte array supplies input, with its reported length set apart from the data size so results can
 * be told apart.
 */
package androidx.preference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.common.AdData;
import android.adservices.common.AdSelectionSignals;
import android.adservices.common.AdTechIdentifier;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.media.MediaParser;
import android.net.Uri;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiModelHelperTest {
    /**
     * Used as seller, buyer and every URI alike; the tests compare values carried through, not
     * their roles.
     */
    private static final AdTechIdentifier AD_TECH = AdTechIdentifier.fromString("ads.example");
    private static final Uri URI = Uri.parse("https://ads.example/path");

    /** Gives all its bytes on each read, or -1 when it has none; reports the given length. */
    private static final class ArrayReader implements MediaParser.InputReader {
        private final byte[] data;
        /**
         * Kept apart from data.length so a test can tell the reported length from the number of
         * bytes read.
         */
        private final long length;

        ArrayReader(byte[] data, long length) {
            this.data = data;
            this.length = length;
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) {
            // An empty array is the end-of-input case and returns -1 rather than 0.
            if (data.length == 0) {
                return -1;
            }
            // Ignores readLength and copies the whole array at offset, so the buffer must have
            // room for all of it. Position never advances, so a non-empty reader never reaches -1.
            System.arraycopy(data, 0, buffer, offset, data.length);
            return data.length;
        }

        @Override
        public long getPosition() {
            return 0;
        }

        @Override
        public long getLength() {
            return length;
        }
    }

    @Test
    public void readsThroughCallersReader() throws Exception {
        // Two bytes of data but a reported length of 7, so read count and length give different
        // numbers.
        ArrayReader reader = new ArrayReader(new byte[] {1, 2}, 7);
        MediaParser.InputReader input = ApiModelHelper.asInputReader(reader);
        byte[] bytes = new byte[4];

        assertSame(reader, input);
        // Reading at offset 1 with length 3 returns 2, the data size, and leaves the first and
        // last bytes untouched, giving {0, 1, 2, 0}.
        assertEquals(2, ApiModelHelper.readInput(input, bytes, 1, 3));
        assertArrayEquals(new byte[] {0, 1, 2, 0}, bytes);
        assertEquals(7, ApiModelHelper.inputReaderLength(input));
    }

    @Test
    public void passesReaderResultsThroughUnchanged() throws Exception {
        // Empty data makes read return -1, and -1 is also the reported length, so both helpers
        // must pass these values through unchanged.
        ArrayReader reader = new ArrayReader(new byte[0], -1);

        assertEquals(-1, ApiModelHelper.readInput(reader, new byte[1], 0, 1));
        assertEquals(-1, ApiModelHelper.inputReaderLength(reader));
    }

    @Test
    public void asInputReaderIsPlainCast() {
        // Null comes back as null, and a non-reader object fails with ClassCastException instead
        // of being wrapped.
        assertNull(ApiModelHelper.asInputReader(null));
        assertThrows(ClassCastException.class, () -> ApiModelHelper.asInputReader("not a reader"));
    }

    @Test
    public void reportImpressionRequestCarriesIdAndConfig() {
        // All setters here are called before build, with empty signals and an empty per-buyer map.
        AdSelectionConfig config = ApiModelHelper.newAdSelectionConfigBuilder()
                .setSeller(AD_TECH)
                .setDecisionLogicUri(URI)
                .setCustomAudienceBuyers(List.of(AD_TECH))
                .setAdSelectionSignals(AdSelectionSignals.EMPTY)
                .setSellerSignals(AdSelectionSignals.EMPTY)
                .setPerBuyerSignals(Map.of())
                .setTrustedScoringSignalsUri(URI)
                .build();

        ReportImpressionRequest request = ApiModelHelper.newReportImpressionRequest(42L, config);

        assertEquals(42L, request.getAdSelectionId());
        // assertSame requires the request to hold the very config object, not an equal copy.
        assertSame(config, request.getAdSelectionConfig());
    }

    @Test
    public void joinAndLeaveCustomAudience() {
        AdData ad = ApiModelHelper.newAdDataBuilder().setRenderUri(URI).setMetadata("{}").build();
        TrustedBiddingData bidding = ApiModelHelper.newTrustedBiddingDataBuilder()
                .setTrustedBiddingUri(URI)
                .setTrustedBiddingKeys(List.of("key"))
                .build();
        CustomAudience audience = ApiModelHelper.newCustomAudienceBuilder()
                .setBuyer(AD_TECH)
                .setName("shoes")
                .setDailyUpdateUri(URI)
                .setBiddingLogicUri(URI)
                .setAds(List.of(ad))
                .setTrustedBiddingData(bidding)
                .build();

        // The join request wraps the built audience, while the leave request names it only by
        // buyer and name, matching the audience's values.
        JoinCustomAudienceRequest join = ApiModelHelper.newJoinCustomAudienceRequestBuilder()
                .setCustomAudience(audience).build();
        LeaveCustomAudienceRequest leave = ApiModelHelper.newLeaveCustomAudienceRequestBuilder()
                .setBuyer(AD_TECH).setName("shoes").build();

        assertSame(audience, join.getCustomAudience());
        assertEquals(AD_TECH, leave.getBuyer());
        assertEquals("shoes", leave.getName());
    }

    @Test
    public void webSourceRegistrationHoldsSourcesAndTopOrigin() {
        List<WebSourceParams> sources = List.of(new WebSourceParams.Builder(URI).build());
        Uri topOrigin = Uri.parse("https://publisher.example");

        WebSourceRegistrationRequest request =
                ApiModelHelper.newWebSourceRegistrationRequestBuilder(sources, topOrigin).build();

        // Compared with equals, so any list holding equal source params in the same order also
        // passes.
        assertEquals(sources, request.getSourceParams());
        assertEquals(topOrigin, request.getTopOriginUri());
    }
}
