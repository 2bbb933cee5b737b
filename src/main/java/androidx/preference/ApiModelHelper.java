/*
 * Static forwarding methods over Android platform APIs, covering MediaParser input reading and the
 * adservices ad-selection, custom-audience and measurement request builders. Each method performs
 * exactly one constructor call, method call or cast and returns its result unchanged.
 */
package androidx.preference;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.common.AdData;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.media.MediaParser;
import android.net.Uri;

import java.io.IOException;
import java.util.List;

/**
 * Declares no fields, so calls share no state and can be made in any order.
 */
public final class ApiModelHelper {
    /** Static wrapper for {@code InputReader.read}. */
    public static int readInput(
            MediaParser.InputReader inputReader, byte[] bytes, int offset, int length)
            throws IOException {
        // Returns the reader's own result without checking it, so an end-of-input result reaches
        // the caller unchanged; bytes are written into the caller's array starting at offset.
        return inputReader.read(bytes, offset, length);
    }

    /** Static wrapper for {@code InputReader.getLength}. */
    public static long inputReaderLength(MediaParser.InputReader inputReader) {
        // Passes the reader's reported length through as is, including any value it uses for an
        // unknown length.
        return inputReader.getLength();
    }

    /** Static wrapper for invoking {@code AdSelectionConfig.Builder()}. */
    public static AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
        // Each call uses new, so every caller gets a separate builder and settings made on one
        // never leak into another.
        return new AdSelectionConfig.Builder();
    }

    /** Static wrapper for {@code ReportImpressionRequest(long, AdSelectionConfig)}. */
    public static ReportImpressionRequest newReportImpressionRequest(
            long adSelectionId, AdSelectionConfig adSelectionConfig) {
        // Arguments are forwarded in the same order, id first and then the config.
        return new ReportImpressionRequest(adSelectionId, adSelectionConfig);
    }

    /** Static wrapper for invoking {@code AdData.Builder()}. */
    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    /** Static wrapper for invoking {@code CustomAudience.Builder()}. */
    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    /** Static wrapper for invoking {@code JoinCustomAudienceRequest.Builder()}. */
    public static JoinCustomAudienceRequest.Builder newJoinCustomAudienceRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    /** Static wrapper for invoking {@code LeaveCustomAudienceRequest.Builder()}. */
    public static LeaveCustomAudienceRequest.Builder newLeaveCustomAudienceRequestBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    /** Static wrapper for invoking {@code TrustedBiddingData.Builder()}. */
    public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }

    /** Static wrapper for invoking {@code WebSourceRegistrationRequest.Builder(List, Uri)}. */
    public static WebSourceRegistrationRequest.Builder newWebSourceRegistrationRequestBuilder(
            List<WebSourceParams> webSourceParams, Uri topOriginUri) {
        // The list and URI go straight to the builder constructor; no copy or check happens here.
        return new WebSourceRegistrationRequest.Builder(webSourceParams, topOriginUri);
    }

    /** Static wrapper for casting to {@code InputReader}. */
    public static MediaParser.InputReader asInputReader(Object object) {
        // A plain cast: a null argument returns null, and an object of any other type throws
        // ClassCastException.
        return (MediaParser.InputReader) object;
    }

    /**
     * The body is empty, so a call has no effect and returns at once.
     */
    public static void noOp() {
    }

    public static void noOpSecond() {
    }

}
