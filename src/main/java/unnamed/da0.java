package unnamed;

public interface da0 {
    void j(ga0 context);
}
