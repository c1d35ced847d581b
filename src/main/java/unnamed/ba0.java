package unnamed;

public enum ba0 {
    DATA_MATRIX_SHAPE, MIN_SIZE, MAX_SIZE
}
