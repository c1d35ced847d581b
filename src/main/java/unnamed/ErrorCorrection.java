/*
 * Computes Reed-Solomon check codewords over GF(256). The log and antilog tables are built once at
 * class load and drive the field multiply. checkCodewords divides the data by a degree-n generator
 * polynomial and returns the remainder.
 */
package unnamed;

public class ErrorCorrection {
    static int[] alog = new int[255];
    static int[] log = new int[256];

    static {
        // Each step doubles v; once v passes 127, the XOR with 301 clears bit 8, so v stays within
        // 1..255 and can index log.
        for (int i = 0, v = 1; i < 255; i++, v = v < 128 ? v << 1 : v << 1 ^ 301) {
            alog[i] = v;
            log[v] = i;
        }
    }

    static int times(int x, int y) {
        // Multiplies by adding logs mod 255, e.g. times(2, 2) = alog[1 + 1] = 4; a zero factor
        // returns 0 directly because 0 has no log.
        return x == 0 || y == 0 ? 0 : alog[(log[x] + log[y]) % 255];
    }

    public static String checkCodewords(String data, int n) {
        int[] g = new int[n + 1];
        int[] r = new int[n];
        g[0] = 1;
        // Multiplies g by (x + alog[i]) for i = 1..n; with n = 1 this leaves g = {2, 1}.
        for (int i = 1; i <= n; i++) {
            for (int j = i; j >= 0; j--) {
                g[j] = (j > 0 ? g[j - 1] : 0) ^ times(g[j], alog[i]);
            }
        }
        // Each data char must be 0..255 or the log lookup throws; r[0] ends as the highest
        // remainder coefficient.
        for (int i = 0; i < data.length(); i++) {
            int f = data.charAt(i) ^ r[0];
            for (int j = 0; j < n; j++) {
                r[j] = (j < n - 1 ? r[j + 1] : 0) ^ times(f, g[n - 1 - j]);
            }
        }
        StringBuilder check = new StringBuilder(n);
        for (int v : r) {
            check.append((char) v);
        }
        return check.toString();
    }
}
