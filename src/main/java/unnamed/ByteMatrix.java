/*
 * Row-major byte grid in which cell (x, y) sits at index y*width+x; set stores 1 or 0.
 */
package unnamed;

public class ByteMatrix {
    public int width;
    public int height;
    byte[] bits;

    public ByteMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        bits = new byte[width * height];
    }

    public void set(int x, int y, boolean on) {
        bits[y * width + x] = (byte) (on ? 1 : 0);
    }

    public byte get(int x, int y) {
        return bits[y * width + x];
    }
}
