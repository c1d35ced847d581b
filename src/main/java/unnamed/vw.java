package unnamed;

import java.util.EnumMap;

public interface vw {
    yk x(String contents, int format, EnumMap hints);
}
