/*
 * Copies a stream to its end in 4096-byte chunks, optionally closing both streams afterward.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {
    public static void copy(InputStream in, OutputStream out, boolean close) throws IOException {
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Closing runs in finally, so with close set it is attempted even when a read or write
            // throws.
            if (close) {
                in.close();
                out.close();
            }
        }
    }
}
