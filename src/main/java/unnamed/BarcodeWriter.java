/*
 * Contract for turning text, a format code and hints into a BitMatrix.
 */
package unnamed;

import java.util.EnumMap;

public interface BarcodeWriter {
    BitMatrix encode(String contents, int format, EnumMap hints);
}
