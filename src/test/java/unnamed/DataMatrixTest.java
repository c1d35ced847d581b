package unnamed;

import static org.junit.Assert.*;

import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import java.util.EnumMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataMatrixTest {
    private static final String MACRO = "[)>\u001E05\u001D123456\u001E\u0004";

    private static BitMatrix encode(String contents, SymbolShapeHint shape) {
        EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        if (shape != null) {
            hints.put(EncodeHintType.DATA_MATRIX_SHAPE, shape);
        }
        return UtilityCodec.TYPE_0.encode(contents, 6, hints);
    }

    private static boolean dark(BitMatrix m, int x, int y) {
        return x >= 0 && y >= 0 && x < m.width && y < m.height && (m.bits[y * ((m.width + 31) / 32) + x / 32] >>> (x & 31) & 1) == 1;
    }

    // checks the symbol is cols x rows modules centred in 200 x 200, with its finder pattern, and returns its modules
    private static String symbol(BitMatrix m, int cols, int rows) {
        assertEquals(200, m.width);
        assertEquals(200, m.height);
        int s = Math.min(200 / cols, 200 / rows), left = (200 - cols * s) / 2, top = (200 - rows * s) / 2;
        StringBuilder modules = new StringBuilder();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                modules.append(dark(m, left + c * s, top + r * s) ? '#' : '.');
            }
            assertTrue(dark(m, left, top + r * s));
            assertEquals(r % 2 == 1, dark(m, left + (cols - 1) * s, top + r * s));
        }
        for (int c = 0; c < cols; c++) {
            assertEquals(c % 2 == 0, dark(m, left + c * s, top));
            assertTrue(dark(m, left + c * s, top + rows * s - 1));
        }
        int bottom = top + rows * s - 1;
        assertFalse(dark(m, left - 1, bottom) || dark(m, left + cols * s, bottom) || dark(m, left, bottom + 1));
        return modules.toString();
    }

    private static String codewords(int... values) {
        StringBuilder s = new StringBuilder();
        for (int v : values) {
            s.append((char) v);
        }
        return s.toString();
    }

    private static String runEncoders(String message) {
        EncoderContext context = new EncoderContext(message);
        ModeEncoder[] encoders = {new Ascii(7), new C40Encoder(10), new TextX12Encoder(0), new TextX12Encoder(1), new UtilityCodec(12), new UtilityCodec(9)};
        for (int mode = 0; context.hasMoreCharacters(); ) {
            encoders[mode].encode(context);
            if (context.newEncoding >= 0) {
                mode = context.newEncoding;
                context.newEncoding = -1;
            }
        }
        return context.codewords.toString();
    }

    @Test
    public void encodesSymbolsThroughTheWriter() {
        // "123456": codewords 142 164 186 and check codewords 114 25 5 88 102 in a 10x10 symbol
        assertEquals("#.#.#.#.#." + "##..#.##.#" + "##.....#.." + "##...###.#" + "##....#..." + "#.....####"
                + "###.##...." + "####.##..#" + "#..###.#.." + "##########", symbol(encode("123456", null), 10, 10));
        symbol(encode(MACRO, null), 12, 12);
        symbol(encode("123456", SymbolShapeHint.FORCE_RECTANGLE), 18, 8);
        String digits = "01234567890123456789012345678901";
        symbol(encode(digits, null), 26, 12);
        symbol(encode(digits, SymbolShapeHint.FORCE_SQUARE), 18, 18);
        symbol(encode(digits.repeat(12) + "0123456789012345", null), 52, 52);
    }

    @Test
    public void encodersFollowTheStandard() {
        assertEquals(codewords(142, 164, 186, 56), runEncoders("1234567"));
        assertEquals(codewords(230, 91, 11, 91, 11, 91, 11), runEncoders("AIMAIMAIM"));
        assertEquals(codewords(239, 91, 11, 91, 11, 91, 11), runEncoders("aimaimaim"));
        assertEquals(codewords(238, 89, 233, 8, 251, 119, 37, 134, 178, 147, 154, 63), runEncoders("ABC*DEF>GHI*JKL>"));
        assertEquals(codewords(240, 235, 191, 61, 251, 254, 187, 243, 223, 191, 235, 191, 61, 251, 247, 192),
                runEncoders(":;<=>?:;<=>?:;<=>?"));
        assertEquals(codewords(231, 49, 170, 64, 213, 107, 1), runEncoders("\u00e9\u00e9\u00e9\u00e9\u00e9"));
        assertEquals(codewords(100, 98, 103, 235, 106), runEncoders("caf\u00e9"));
        assertEquals(codewords(114, 25, 5, 88, 102), ErrorCorrection.checkCodewords(codewords(142, 164, 186), 5));
    }

    @Test
    public void rejectsWhatItCannotEncode() {
        assertThrows(IllegalArgumentException.class, () -> encode("", null));
        assertThrows(IllegalArgumentException.class, () -> UtilityCodec.TYPE_0.encode("123", 12, new EnumMap<>(EncodeHintType.class)));
        assertThrows(IllegalArgumentException.class, () -> encode("123456".repeat(20), SymbolShapeHint.FORCE_RECTANGLE));
        for (EncodeHintType hint : new EncodeHintType[]{EncodeHintType.MIN_SIZE, EncodeHintType.MAX_SIZE}) {
            EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(hint, new Object());
            assertThrows(UnsupportedOperationException.class, () -> UtilityCodec.TYPE_0.encode("123", 6, hints));
        }
    }
}
