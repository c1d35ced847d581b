/*
 * One encoding mode: encode consumes characters from the context and writes codewords.
 */
package unnamed;

public interface ModeEncoder {
    void encode(EncoderContext context);
}
