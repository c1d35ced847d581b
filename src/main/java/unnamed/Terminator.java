package unnamed;

public class Terminator implements da0 {
    public final int type;

    public Terminator(int type) {
        this.type = type;
    }

    @Override
    public void j(EncoderContext context) {
        oa2.triplets(context, type + 2);
    }
}
