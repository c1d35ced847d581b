package unnamed;

import java.util.Arrays;

public class oa {
    public int b;
    public Object d;
    String codewords;
    int rows;

    public oa(int numCols, String codewords, int numRows) {
        b = numCols;
        this.codewords = codewords;
        rows = numRows;
        byte[] bits = new byte[numCols * numRows];
        Arrays.fill(bits, (byte) -1);
        d = bits;
    }

    public void b(int row, int col, int pos, int bit) {
        if (row < 0) {
            row += rows;
            col += 4 - (rows + 4) % 8;
        }
        if (col < 0) {
            col += b;
            row += 4 - (b + 4) % 8;
        }
        ((byte[]) d)[row * b + col] = (byte) (codewords.charAt(pos) >> 8 - bit & 1);
    }

    public void d(int row, int col, int pos) {
        // bits 1..8 of the codeword at rows -2,-2,-1,-1,-1,0,0,0 and columns -2,-1,-2,-1,0,-2,-1,0
        for (int i = 0; i < 8; i++) {
            b(row + "00111222".charAt(i) - '2', col + "01012012".charAt(i) - '2', pos, i + 1);
        }
    }
}
