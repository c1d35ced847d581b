package unnamed;

public interface da0 {
    void j(EncoderContext context);
}
