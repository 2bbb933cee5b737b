/*
 * Feeds a fixed 12-byte string through an anonymous MediaParser.InputReader, reaching it only
 * through ApiModelHelper's cast, length and read calls. It then builds a web source registration
 * request with one source and a top origin and prints both. The reader's position field is the
 * only state kept between reads, so each read continues where the previous one stopped.
 */
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.media.MediaParser;
import android.net.Uri;
import androidx.preference.ApiModelHelper;
import java.util.List;

/** Reads its own bytes through ApiModelHelper and builds one measurement request. */
public class ApiModelHelperExample {
    public static void main(String[] args) throws Exception {
        byte[] data = "hello, media".getBytes();
        // Typed as Object, so the reader is usable only after asInputReader casts it to
        // MediaParser.InputReader.
        Object reader = new MediaParser.InputReader() {
            int position;

            public int read(byte[] buffer, int offset, int length) {
                // With 12 bytes and an 8-byte buffer, the first read copies 8 bytes and the second
                // copies 4. The third copies 0 and returns -1, which ends the loop below.
                int count = Math.min(length, data.length - position);
                System.arraycopy(data, position, buffer, offset, count);
                position += count;
                return count == 0 ? -1 : count;
            }
            public long getPosition() {
                return position;
            }
            public long getLength() {
                return data.length;
            }
        };
        MediaParser.InputReader input = ApiModelHelper.asInputReader(reader);
        System.out.println("length: " + ApiModelHelper.inputReaderLength(input));
        byte[] buffer = new byte[8];
        for (int n; (n = ApiModelHelper.readInput(input, buffer, 0, buffer.length)) != -1; ) {
            System.out.println("read " + n + ": " + new String(buffer, 0, n));
        }

        List<WebSourceParams> sources =
                List.of(new WebSourceParams.Builder(Uri.parse("https://ads.example/r")).build());
        WebSourceRegistrationRequest request = ApiModelHelper
                .newWebSourceRegistrationRequestBuilder(sources, Uri.parse("https://site.example"))
                .build();
        System.out.println("top origin " + request.getTopOriginUri()
                + ", sources " + request.getSourceParams().size());
    }
}
