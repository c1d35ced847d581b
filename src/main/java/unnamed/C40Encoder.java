/*
 * Encodes by passing the context to HighLevelEncoder.triplets with mode 1.
 */
package unnamed;

public class C40Encoder implements ModeEncoder {
    public C40Encoder(int type) {
    }

    @Override
    public void encode(EncoderContext context) {
        HighLevelEncoder.triplets(context, 1);
    }
}
