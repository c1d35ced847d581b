// Stand-in for the device keystore ("AndroidKeyStore" provider), which Robolectric lacks: keeps RSA pairs in memory.
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.StrongBoxUnavailableException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AndroidKeyStore extends java.security.Provider {
    static final Map<String, KeyPair> entries = new ConcurrentHashMap<>();

    public AndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "device keystore stand-in");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    public static class KeyCertificate extends Certificate {
        private final PublicKey key;

        public KeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        public byte[] getEncoded() {
            return key.getEncoded();
        }

        /**
         * This accepts any key without checking, unlike a real certificate, whose verify throws
         * when the signature does not match.
         */
        public void verify(PublicKey publicKey) {
        }

        public void verify(PublicKey publicKey, String provider) {
        }

        public String toString() {
            return key.toString();
        }

        public PublicKey getPublicKey() {
            return key;
        }
    }

    public static class Generator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        public void initialize(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException();
        }

        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            spec = (KeyGenParameterSpec) params;
            // StrongBox requests always fail in this stub, unlike a device that has StrongBox,
            // where the key is generated there.
            if (spec.isStrongBoxBacked()) {
                throw new StrongBoxUnavailableException();
            }
        }

        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(spec.getKeySize());
                KeyPair pair = generator.generateKeyPair();
                entries.put(spec.getKeystoreAlias(), pair);
                return pair;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class Store extends KeyStoreSpi {
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = entries.get(alias);
            return pair == null ? null : pair.getPrivate();
        }

        public Certificate[] engineGetCertificateChain(String alias) {
            return entries.containsKey(alias) ? new Certificate[] {engineGetCertificate(alias)} : null;
        }

        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = entries.get(alias);
            return pair == null ? null : new KeyCertificate(pair.getPublic());
        }

        /**
         * This gives null, while the Android keystore reports when the entry was created.
         */
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        public void engineDeleteEntry(String alias) {
            entries.remove(alias);
        }

        public Enumeration<String> engineAliases() {
            return Collections.enumeration(entries.keySet());
        }

        public boolean engineContainsAlias(String alias) {
            return entries.containsKey(alias);
        }

        public int engineSize() {
            return entries.size();
        }

        public boolean engineIsKeyEntry(String alias) {
            return entries.containsKey(alias);
        }

        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        public void engineStore(OutputStream stream, char[] password) {
        }

        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
