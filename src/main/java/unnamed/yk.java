package unnamed;

public class yk {
    public int width;
    public int height;
    public int[] x;
    int rowWords;

    public yk(int width, int height) {
        this.width = width;
        this.height = height;
        rowWords = (width + 31) / 32;
        x = new int[rowWords * height];
    }

    public void c(int left, int top, int w, int h) {
        for (int y = top; y < top + h; y++) {
            for (int i = left; i < left + w; i++) {
                x[y * rowWords + i / 32] |= 1 << (i & 31);
            }
        }
    }
}
