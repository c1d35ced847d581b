/*
 * Encodes one step of the message at context.pos: a digit pair, a switch to another mode, or a
 * single character.
 */
package unnamed;

public class Ascii implements ModeEncoder {
    static final int[] LATCH = {0, 230, 239, 238, 240, 231};

    public Ascii(int type) {
    }

    @Override
    public void encode(EncoderContext context) {
        String m = context.message;
        int p = context.pos;
        // Two digits pack into one codeword, e.g. "45" gives 4*10+5+130 = 175 and moves pos on by
        // two; the pair must end before the last skipAtEnd characters.
        if (p + 1 < m.length() - context.skipAtEnd && HighLevelEncoder.digit(m.charAt(p)) && HighLevelEncoder.digit(m.charAt(p + 1))) {
            context.writeCodeword((char) ((m.charAt(p) - '0') * 10 + m.charAt(p + 1) - '0' + 130));
            context.pos += 2;
            return;
        }
        // A nonzero mode from the look-ahead writes that mode's LATCH entry and sets newEncoding
        // without consuming a character.
        int mode = HighLevelEncoder.lookAheadTest(m, p, 0);
        if (mode != 0) {
            context.writeCodeword((char) LATCH[mode]);
            context.newEncoding = mode;
            return;
        }
        char ch = context.currentChar();
        // Characters above 127 get an extra 235 codeword first and are reduced by 128; every
        // character then writes its value plus one, so 'A' (65) gives 66.
        if (ch > 127) {
            context.writeCodeword((char) 235);
            ch -= 128;
        }
        context.writeCodeword((char) (ch + 1));
        context.pos++;
    }
}
