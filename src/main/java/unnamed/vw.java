package unnamed;

import java.util.EnumMap;

public interface vw {
    BitMatrix x(String contents, int format, EnumMap hints);
}
