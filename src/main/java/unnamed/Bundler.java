/*
 * Owns one Bundle, created empty along with the instance.
 */
package unnamed;

import android.os.Bundle;

public class Bundler {
    public final Bundle bundle = new Bundle();
}
