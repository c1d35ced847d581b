package unnamed;

public class Pad implements da0 {
    public Pad(int type) {
    }

    @Override
    public void j(EncoderContext context) {
        oa2.triplets(context, 1);
    }
}
