/*
 * Places codeword bits into a module grid of numCols by rows. placeCodeword lays out one
 * codeword's eight bits in a fixed shape anchored at (row, col). placeModule wraps positions that
 * fall off the top or left edge onto the opposite side.
 */
package unnamed;

import java.util.Arrays;

public class CodewordPlacement {
    public int numCols;
    public byte[] bits;
    String codewords;
    int rows;

    public CodewordPlacement(int numCols, String codewords, int numRows) {
        this.numCols = numCols;
        this.codewords = codewords;
        rows = numRows;
        bits = new byte[numCols * numRows];
        // -1 marks a module not yet placed; placed modules hold 0 or 1.
        Arrays.fill(bits, (byte) -1);
    }

    public void placeModule(int row, int col, int pos, int bit) {
        // With rows 10, row -1 wraps to 9 and col shifts by 4 - 14 % 8 = -2.
        if (row < 0) {
            row += rows;
            col += 4 - (rows + 4) % 8;
        }
        if (col < 0) {
            col += numCols;
            row += 4 - (numCols + 4) % 8;
        }
        // Bit 1 is the high bit of the codeword's low byte: the code shifts right by 8 - bit and
        // then masks with 1.
        bits[row * numCols + col] = (byte) (codewords.charAt(pos) >> 8 - bit & 1);
    }

    public void placeCodeword(int row, int col, int pos) {
        // bits 1..8 of the codeword at rows -2,-2,-1,-1,-1,0,0,0 and columns -2,-1,-2,-1,0,-2,-1,0
        for (int i = 0; i < 8; i++) {
            placeModule(row + "00111222".charAt(i) - '2', col + "01012012".charAt(i) - '2', pos, i + 1);
        }
    }
}
