package unnamed;

public enum nc2 {
    FORCE_NONE, FORCE_SQUARE, FORCE_RECTANGLE
}
