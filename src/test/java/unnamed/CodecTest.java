/*
 * Tests UtilityCodec's keystore channel, error-code tables, view parameter extraction, factories,
 * singleton caching, isNoneEncoding and task routing. The class is its own KeyCallback, and call
 * reads answer straight after handleKeystoreCall, so the tests rely on the callback running before
 * that call returns. Static state touched here is put back within each test.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.lang.reflect.Proxy;
import java.security.KeyFactory;
import java.security.Security;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CodecTest implements KeyCallback {
    private final UtilityCodec codec = UtilityCodec.TYPE_0;
    private Object answer;

    public void success(Object result) {
        answer = result;
    }

    /**
     * Joins code and message with a colon and drops details, so an empty code gives strings such
     * as :alias.
     */
    public void error(String code, String message, Object details) {
        answer = code + ":" + message;
    }

    public void notImplemented() {
        answer = "notImplemented";
    }

    private Object call(String method, String alias, String... wrapped) {
        Map args = new HashMap(Map.of("alias", alias));
        if (wrapped.length > 0) {
            args.put("wrapped", wrapped[0]);
        }
        codec.handleKeystoreCall(new KeyRequest(method, args), this);
        return answer;
    }

    @Test
    public void keystoreChannel() throws Exception {
        // The test provider is registered only for the calls that need a key store; the finally
        // removes it so the later checks run without one.
        Security.addProvider(new AndroidKeyStore());
        try {
            String pub = (String) call("generate", "k");
            assertEquals(pub, call("publicKey", "k"));
            assertEquals(true, call("exists", "k"));
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            // RSA-OAEP with SHA-256 and MGF1 over SHA-1; unwrap must decrypt this back to hi, so
            // it has to use the same parameters.
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(pub, 0))), new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
            String wrapped = Base64.encodeToString(cipher.doFinal("hi".getBytes()), 0);
            assertArrayEquals("hi".getBytes(), (byte[]) call("unwrap", "k", wrapped));
            assertNull(call("delete", "k"));
            assertEquals(false, call("exists", "k"));
        } finally {
            Security.removeProvider("AndroidKeyStore");
        }
        // Argument checks answer before any key store access: a missing alias or wrapped value
        // gives an empty code, an unknown method gives notImplemented, and only the last call
        // reaches the absent store.
        assertEquals(":alias", call("exists", ""));
        assertEquals(":wrapped", call("unwrap", "k"));
        assertEquals("notImplemented", call("sign", "k"));
        assertEquals("key_error:KeyStoreException", call("exists", "k"));
    }

    @Test
    public void buildKeyParams() {
        KeyGenParameterSpec spec = UtilityCodec.buildKeyParams("k", true);
        // A 2048-bit key whose StrongBox backing follows the boolean argument.
        assertTrue(spec.getKeySize() == 2048 && spec.isStrongBoxBacked());
        assertFalse(UtilityCodec.buildKeyParams("k", false).isStrongBoxBacked());
    }

    @Test
    public void errorClassification() throws Exception {
        ConfigLimits limits = codec.getConfig();
        assertSame(limits, codec.getConfig());
        assertEquals(Set.of(2, 4, 9, 17, 341), limits.transientCodes.keySet());
        assertEquals(Set.of(102, 190, 412), limits.recoverableCodes.keySet());
        // Subcode 0 is dropped from item 3, the item with code 0 is skipped and code 5 is kept;
        // lenient org.json parsing accepts the unquoted keys.
        HashMap codes = UtilityCodec.parseCodeMap(new JSONObject("{items:[{code:3,subcodes:[1,0,2]},{code:0},{code:5}]}"));
        assertEquals(Set.of(1, 2), codes.get(3));
        assertTrue(codes.containsKey(5) && codes.size() == 2);
        // An empty items array yields null rather than an empty map.
        assertNull(UtilityCodec.parseCodeMap(new JSONObject("{items:[]}")));
        UtilityCodec.putStringList("a", new JSONObject("{a:['x']}"));
        // A null element in the array makes putStringList throw JSONException.
        JSONObject bad = new JSONObject().put("a", new JSONArray().put((Object) null));
        assertThrows(JSONException.class, () -> UtilityCodec.putStringList("a", bad));
    }

    private static ParameterComponent param(String name, String value, String pathType, String... elements) throws JSONException {
        ArrayList path = new ArrayList();
        for (String element : elements) {
            // Each element is spliced into JSON text, so an element such as TextView,index:1 also
            // sets an index key.
            path.add(new JSONObject("{class_name:" + element + "}"));
        }
        return new ParameterComponent(name, value, path, pathType);
    }

    @Test
    public void getParameters() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        TextView host = new TextView(context), other = new TextView(context);
        host.setText("a");
        other.setText("b");
        root.addView(host);
        root.addView(other);
        // host is child 0 with text a and other is child 1 with text b; the root path picks child
        // 1, the relative path matches the host itself, and an unmatched path leaves its key out.
        Bundle bundle = UtilityCodec.getParameters(new EventBinding(List.of(
                param("fixed", "v", null),
                param("root", null, null, "LinearLayout", "TextView,index:1"),
                param("rel", null, "relative", "TextView"),
                param("none", null, null, "LinearLayout", "Button"))), root, host);
        assertEquals("v b a", bundle.getString("fixed") + " " + bundle.getString("root") + " " + bundle.getString("rel"));
        assertFalse(bundle.containsKey("none"));
    }

    @Test
    public void factoryAndClock() {
        assertTrue(codec.createFor(new ClassToken(StringBuilder.class), new CreationContext()).value instanceof StringBuilder);
        assertEquals(-9223372036854775807L, ((RealClock) codec.createClock()).durationUs);
        assertEquals(-1L, codec.getTimeoutMs(new Request()));
    }

    @Test
    public void getSingleton() {
        // Cleared first so the test starts with no cached instance; the two calls must then share
        // one object.
        Singleton.instance = null;
        assertSame(codec.getSingleton(), codec.getSingleton());
        Singleton.instance = null;
        // While Singleton.class is listed in Registry.crashingObjects, creation throws and leaves
        // no cached instance; removing the entry keeps it from reaching other tests.
        Registry.crashingObjects.add(Singleton.class);
        assertThrows(NullPointerException.class, codec::getSingleton);
        Registry.crashingObjects.remove(Singleton.class);
        assertNull(Singleton.instance);
    }

    @Test
    public void isNoneEncoding() {
        UtilityCodec checker = new UtilityCodec(5);
        assertTrue(checker.isNoneEncoding("call 555-123-4567") && checker.isNoneEncoding("me@x.com"));
        assertFalse(checker.isNoneEncoding("hello"));
        checker.isNoneEncoding(null);
        assertFalse(checker.isNoneEncoding("me@x.com"));
        assertTrue(Registry.crashingObjects.remove(checker));
    }

    @Test
    public void runTask() {
        StringBuilder calls = new StringBuilder();
        Object target = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Task.class, Hub.class, Listener.class, Worker.class},
                (proxy, method, args) -> calls.append(method.getName()).append(' '));
        // Types 26 to 29 route to complete, notifyChanged, onEvent and process in turn, each
        // called once on the proxy.
        for (int type : new int[] {26, 27, 28, 29}) {
            new UtilityCodec(type).runTask(target);
        }
        assertEquals("complete notifyChanged onEvent process ", calls.toString());
    }
}
