/*
 * Picks a Data Matrix symbol size from the fixed table T, which holds six ints per size in
 * ascending capacity, and exposes that size's layout. lookup scans T in order and builds a
 * SymbolInfo from the first row that fits, so the smallest fitting symbol of the allowed shape
 * wins. The block and region accessors then answer from that row.
 */
package unnamed;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

public class SymbolInfo {
    // data and error codewords, data region width and height, regions across, interleaved blocks
    static final int[] T = {
        3, 5, 8, 8, 1, 1, 5, 7, 10, 10, 1, 1, 5, 7, 16, 6, 1, 1, 8, 10, 12, 12, 1, 1,
        10, 11, 14, 6, 2, 1, 12, 12, 14, 14, 1, 1, 16, 14, 24, 10, 1, 1, 18, 14, 16, 16, 1, 1,
        22, 18, 18, 18, 1, 1, 22, 18, 16, 10, 2, 1, 30, 20, 20, 20, 1, 1, 32, 24, 16, 14, 2, 1,
        36, 24, 22, 22, 1, 1, 44, 28, 24, 24, 1, 1, 49, 28, 22, 14, 2, 1, 62, 36, 14, 14, 2, 1,
        86, 42, 16, 16, 2, 1, 114, 48, 18, 18, 2, 1, 144, 56, 20, 20, 2, 1, 174, 68, 22, 22, 2, 1,
        204, 84, 24, 24, 2, 2, 280, 112, 14, 14, 4, 2, 368, 144, 16, 16, 4, 4, 456, 192, 18, 18, 4, 4,
        576, 224, 20, 20, 4, 4, 696, 272, 22, 22, 4, 4, 816, 336, 24, 24, 4, 6, 1050, 408, 18, 18, 6, 6,
        1304, 496, 20, 20, 6, 8, 1558, 620, 22, 22, 6, 10};
    public int dataCapacity;
    public int errorCodewords;
    public int matrixWidth;
    public int matrixHeight;
    public int blockErrorCodewords;
    int across;
    int blocks;

    SymbolInfo(int i) {
        dataCapacity = T[i];
        errorCodewords = T[i + 1];
        matrixWidth = T[i + 2];
        matrixHeight = T[i + 3];
        across = T[i + 4];
        blocks = T[i + 5];
        // Integer division; for the row 1558, 620, 22, 22, 6, 10 this gives 62 per block.
        blockErrorCodewords = errorCodewords / blocks;
    }

    public static SymbolInfo lookup(int dataCodewords, SymbolShapeHint shape) {
        for (int i = 0; i < T.length; i += 6) {
            // A row is rectangular when its two region sizes differ, as in 5, 7, 16, 6.
            boolean rectangle = T[i + 2] != T[i + 3];
            // FORCE_RECTANGLE takes only rectangles, FORCE_SQUARE only squares, and any other
            // hint, null included, takes either. For example, 4 codewords with FORCE_RECTANGLE
            // skip the 8x8 and 10x10 rows and take 16x6.
            if (T[i] >= dataCodewords && (shape == SymbolShapeHint.FORCE_RECTANGLE ? rectangle : shape != SymbolShapeHint.FORCE_SQUARE || !rectangle)) {
                return new SymbolInfo(i);
            }
        }
        // Reached when even the largest row is too small; fail always throws, so the return below
        // never runs.
        Errors.fail("Can't find a symbol arrangement that matches the message. Data codewords: " + dataCodewords);
        return null;
    }

    public int blockDataLength(int block) {
        // 144x144: the first 8 of 10 blocks hold 156 codewords, the last two 155
        return dataCapacity == 1558 ? (block <= 8 ? 156 : 155) : dataCapacity / blocks;
    }

    public int horizontalRegions() {
        return across;
    }

    public int blockCount() {
        return blocks;
    }

    public int verticalRegions() {
        // A rectangle always has one row of regions; a square has as many rows as columns.
        return matrixWidth == matrixHeight ? across : 1;
    }
}
