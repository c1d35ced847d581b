/*
 * Delegates to the triplet encoder in mode type + 2, so type 0 encodes TEXT and type 1 encodes
 * X12.
 */
package unnamed;

public class TextX12Encoder implements ModeEncoder {
    public final int type;

    public TextX12Encoder(int type) {
        this.type = type;
    }

    @Override
    public void encode(EncoderContext context) {
        HighLevelEncoder.triplets(context, type + 2);
    }
}
