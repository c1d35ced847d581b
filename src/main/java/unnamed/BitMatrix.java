/*
 * Bit-packed monochrome grid in which each row takes rowWords 32-bit words.
 */
package unnamed;

public class BitMatrix {
    public int width;
    public int height;
    public int[] bits;
    int rowWords;

    public BitMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        // Rounds up, e.g. a width of 33 gives 2 words per row.
        rowWords = (width + 31) / 32;
        bits = new int[rowWords * height];
    }

    public void setRegion(int left, int top, int w, int h) {
        for (int y = top; y < top + h; y++) {
            for (int i = left; i < left + w; i++) {
                // Column i lives in word i/32 at bit i&31, e.g. i=40 sets bit 8 of the row's
                // second word.
                bits[y * rowWords + i / 32] |= 1 << (i & 31);
            }
        }
    }
}
