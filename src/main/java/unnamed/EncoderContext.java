/*
 * Carries the state of one Data Matrix encoding run: the input text, the read position, the
 * codewords written so far and the chosen symbol size. Mode encoders share this state: they
 * advance pos and append output through it.
 */
package unnamed;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

public class EncoderContext {
    public String message;
    public SymbolShapeHint shape;
    public StringBuilder codewords = new StringBuilder();
    public int pos;
    public int newEncoding = -1;
    public SymbolInfo symbolInfo;
    public int skipAtEnd;

    public EncoderContext(String message) {
        // Any char above 255 makes the constructor throw, so every message char fits in one byte.
        for (int i = 0; i < message.length(); i++) {
            if (message.charAt(i) > 255) {
                Errors.fail("Message contains characters outside ISO-8859-1 encoding.");
            }
        }
        this.message = message;
    }

    public char currentChar() {
        return message.charAt(pos);
    }

    public boolean hasMoreCharacters() {
        // The last skipAtEnd chars are never read; with length 10 and skipAtEnd 2, reading stops
        // at pos 8.
        return pos < message.length() - skipAtEnd;
    }

    public void updateSymbolInfo(int n) {
        // The symbol only grows: a new lookup runs when none is chosen yet or when n exceeds the
        // current capacity.
        if (symbolInfo == null || n > symbolInfo.dataCapacity) {
            symbolInfo = SymbolInfo.lookup(n, shape);
        }
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }
}
