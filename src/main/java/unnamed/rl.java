package unnamed;

public class rl {
    public int v;
    public int w;
    byte[] bits;

    public rl(int width, int height) {
        v = width;
        w = height;
        bits = new byte[width * height];
    }

    public void i(int x, int y, boolean on) {
        bits[y * v + x] = (byte) (on ? 1 : 0);
    }

    public byte g(int x, int y) {
        return bits[y * v + x];
    }
}
