/*
 * Requires keys from this spec builder to live in StrongBox; the setter needs API 28 or later.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

public class KeyGenCompat {
    public static void setStrongBoxBacked(KeyGenParameterSpec.Builder builder) {
        builder.setIsStrongBoxBacked(true);
    }
}
