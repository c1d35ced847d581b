package unnamed;

public class HighLevelEncoder {
    static boolean digit(char c) {
        return c >= '0' && c <= '9';
    }

    static boolean x12(char c) {
        return c == 13 || c == '*' || c == '>' || c == ' ' || digit(c) || c >= 'A' && c <= 'Z';
    }

    public static void illegalCharacter(char c) {
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ')');
    }

    public static int lookAheadTest(CharSequence m, int start, int mode) {
        int next = look(m, start, mode);
        // X12 and EDIFACT can only take a whole triplet or quadruple of their own characters
        for (int i = start; (next == 3 || next == 4) && i < Math.min(start + next, m.length()); i++) {
            char c = m.charAt(i);
            if (next == 3 ? !x12(c) : c < 32 || c > 94) {
                return 0;
            }
        }
        return next;
    }

    // the look-ahead test with counts in twelfths of a codeword
    static int look(CharSequence m, int start, int mode) {
        int[] n = mode == 0 ? new int[]{0, 12, 12, 12, 12, 15} : new int[]{12, 24, 24, 24, 24, 27};
        if (mode > 0) {
            n[mode] = 0;
        }
        for (int p = start; ; ) {
            if (p == m.length()) {
                for (int i = 0; i < 6; i++) {
                    n[i] = (n[i] + 11) / 12 * 12;
                }
                for (int i : new int[]{0, 5, 4, 2, 3}) {
                    if (fewest(n, i, 0, -1)) {
                        return i;
                    }
                }
                return 1;
            }
            char c = m.charAt(p++);
            boolean ext = c > 127;
            n[0] = digit(c) ? n[0] + 6 : (n[0] + 11) / 12 * 12 + (ext ? 24 : 12);
            n[1] += c == ' ' || digit(c) || c >= 'A' && c <= 'Z' ? 8 : ext ? 32 : 16;
            n[2] += c == ' ' || digit(c) || c >= 'a' && c <= 'z' ? 8 : ext ? 32 : 16;
            n[3] += x12(c) ? 8 : ext ? 52 : 40;
            n[4] += c >= 32 && c <= 94 ? 9 : ext ? 51 : 39;
            n[5] += 12;
            if (p - start >= 4) {
                if (fewest(n, 0, 12, -1)) {
                    return 0;
                }
                if (n[5] + 12 <= n[0] || fewest(n, 5, 12, 0)) {
                    return 5;
                }
                for (int i : new int[]{4, 2, 3}) {
                    if (fewest(n, i, 12, -1)) {
                        return i;
                    }
                }
                if (fewest(n, 1, 12, 3) && n[1] <= n[3]) {
                    for (int i = p; n[1] == n[3] && i < m.length() && x12(c = m.charAt(i)); i++) {
                        if (c == 13 || c == '*' || c == '>') {
                            return 3;
                        }
                    }
                    return 1;
                }
            }
        }
    }

    // whether count i plus extra is below every other count but skip (ASCII: not above)
    static boolean fewest(int[] n, int i, int extra, int skip) {
        for (int j = 0; j < 6; j++) {
            if (j != i && j != skip && n[i] + extra >= n[j] + (i == 0 ? 1 : 0)) {
                return false;
            }
        }
        return true;
    }

    // C40 (mode 1), TEXT (2) and X12 (3): three values to two codewords
    static void triplets(EncoderContext context, int mode) {
        StringBuilder v = new StringBuilder();
        boolean leave = false;
        while (context.hasMoreCharacters() && !leave) {
            values(context.currentChar(), mode, v);
            context.pos++;
            leave = v.length() % 3 == 0 && context.hasMoreCharacters() && lookAheadTest(context.message, context.pos, mode) != mode;
        }
        // at the end only a whole triplet or, in C40 and TEXT, two values and a Shift 1 pad may stay
        while (!leave && (v.length() % 3 == 1 || mode == 3 && v.length() % 3 == 2)) {
            v.setLength(v.length() - values(context.message.charAt(--context.pos), mode, new StringBuilder()));
        }
        if (v.length() % 3 == 2) {
            v.append('\0');
        }
        for (int i = 0; i < v.length(); i += 3) {
            int w = 1600 * v.charAt(i) + 40 * v.charAt(i + 1) + v.charAt(i + 2) + 1;
            context.writeCodeword((char) (w / 256));
            context.writeCodeword((char) (w % 256));
        }
        if (context.hasMoreCharacters()) {
            int n = context.codewords.length();
            context.updateSymbolInfo(n + 1);
            // one ASCII character that fills the symbol needs no unlatch
            if (leave || context.symbolInfo.dataCapacity > n + 1 || context.pos + 1 < context.message.length() - context.skipAtEnd || context.currentChar() > 127) {
                context.writeCodeword((char) 254);
            }
            context.newEncoding = 0;
        }
    }

    static int values(char c, int mode, StringBuilder v) {
        int length = v.length();
        if (mode == 3) {
            if (!x12(c)) {
                illegalCharacter(c);
            }
            v.append((char) (c == 13 ? 0 : c == '*' ? 1 : c == '>' ? 2 : c == ' ' ? 3 : digit(c) ? c - 44 : c - 51));
            return 1;
        }
        if (c > 127) {
            v.append("\u0001\u001e");
            c -= 128;
        }
        char a = mode == 1 ? 'A' : 'a';
        if (c == ' ' || digit(c) || c >= a && c < a + 26) {
            v.append((char) (c == ' ' ? 3 : digit(c) ? c - 44 : c - a + 14));
        } else if (c < 32) {
            v.append('\0').append(c);
        } else if (c < 48 || c > 57 && c < 65 || c > 90 && c < 96) {
            v.append('\u0001').append((char) (c < 48 ? c - 33 : c < 65 ? c - 43 : c - 69));
        } else {
            v.append('\u0002').append((char) (c < 96 ? c - 64 : c - 96));
        }
        return v.length() - length;
    }
}
