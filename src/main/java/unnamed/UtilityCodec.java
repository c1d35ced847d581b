package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.StrongBoxUnavailableException;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.MGF1ParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilityCodec implements BarcodeWriter, ModeEncoder, Factory, Clock, TaskRunner, Timeline, Provider {
   public static UtilityCodec sInstance;
   public static boolean enabled;
   public static boolean initialized;
   public static final UtilityCodec TYPE_0 = new UtilityCodec(0);
   public static final UtilityCodec TYPE_1 = new UtilityCodec(1);
   public static final UtilityCodec TYPE_2 = new UtilityCodec(2);
   public static final UtilityCodec TYPE_3 = new UtilityCodec(3);
   public static final UtilityCodec TYPE_4 = new UtilityCodec(4);
   public static final UtilityCodec TYPE_5 = new UtilityCodec(5);
   public static final UtilityCodec TYPE_6 = new UtilityCodec(6);
   public static final UtilityCodec TYPE_7 = new UtilityCodec(7);
   public static final UtilityCodec TYPE_26 = new UtilityCodec(26);
   public static final UtilityCodec TYPE_27 = new UtilityCodec(27);
   public static final UtilityCodec TYPE_28 = new UtilityCodec(28);
   public static final UtilityCodec TYPE_29 = new UtilityCodec(29);
   public final int type;

   public UtilityCodec(int type) {
      this.type = type;
   }

   public static final void evaluateJavascript(WebView view, String script) {
      if (view != null && !TextUtils.isEmpty(script)) {
         try {
            try {
               view.evaluateJavascript(script, null);
            } catch (IllegalStateException e) {
               view.loadUrl("javascript: " + script);
            }
         } catch (Exception e) {
            e.getMessage();
         }
      }
   }

   public static String packEdifactGroup(StringBuilder group) {
      int length = group.length();
      if (length == 0) {
         Logger.e("StringBuilder must not be empty");
         return null;
      } else {
         char first = group.charAt(0);
         char second;
         if (length >= 2) {
            second = group.charAt(1);
         } else {
            second = 0;
         }

         char third;
         if (length >= 3) {
            third = group.charAt(2);
         } else {
            third = 0;
         }

         char fourth;
         if (length >= 4) {
            fourth = group.charAt(3);
         } else {
            fourth = 0;
         }

         // packs four 6-bit values into three bytes
         int packed = (first << 18) + (second << 12) + (third << 6) + fourth;
         char byte1 = (char)(packed >> 16 & 255);
         char byte2 = (char)(packed >> 8 & 255);
         char byte3 = (char)(packed & 255);
         StringBuilder result = new StringBuilder(3);
         result.append(byte1);
         if (length >= 2) {
            result.append(byte2);
         }

         if (length >= 3) {
            result.append(byte3);
         }

         return result.toString();
      }
   }

   public static KeyGenParameterSpec buildKeyParams(String alias, boolean strongBox) {
      KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_DECRYPT).setKeySize(2048).setDigests("SHA-256", "SHA-1").setEncryptionPaddings("OAEPPadding");
      if (strongBox && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         KeyGenCompat.setStrongBoxBacked(builder);
      }

      return builder.build();
   }

   public static ConfigLimits createDefaultLimits() {
      CodePair[] transientPairs = new CodePair[5];
      transientPairs[0] = new CodePair(2, null);
      transientPairs[1] = new CodePair(4, null);
      transientPairs[2] = new CodePair(9, null);
      transientPairs[3] = new CodePair(17, null);
      transientPairs[4] = new CodePair(341, null);
      HashMap transientCodes = MapBuilder.hashMapOf(transientPairs);
      CodePair[] recoverablePairs = new CodePair[3];
      recoverablePairs[0] = new CodePair(102, null);
      recoverablePairs[1] = new CodePair(190, null);
      recoverablePairs[2] = new CodePair(412, null);
      HashMap recoverableCodes = MapBuilder.hashMapOf(recoverablePairs);
      return new ConfigLimits(null, transientCodes, recoverableCodes, null, null, null);
   }

   public static Bundle getParameters(EventBinding binding, View rootView, View hostView) {
      Bundle params = new Bundle();
      if (binding != null) {
         List components = Collections.unmodifiableList(binding.parameters);
         for (ParameterComponent component : (List<ParameterComponent>) components) {
            String value = component.value;
            ArrayList path = component.path;
            String name = component.name;
            if (value != null && value.length() > 0) {
               params.putString(name, component.value);
               continue;
            }

            if (path.size() > 0) {
               boolean relative = Checks.areEqual(component.pathType, "relative");
               int index = 0;
               ArrayList matches;
               if (relative) {
                  matches = ViewFinder.findViewByPath(hostView, path, 0, -1, hostView.getClass().getSimpleName());
               } else {
                  matches = ViewFinder.findViewByPath(rootView, path, 0, -1, rootView.getClass().getSimpleName());
               }

               int size = matches.size();
               while (index < size) {
                  Object item = matches.get(index);
                  index++;
                  MatchedView matched = (MatchedView) item;
                  if (matched.getView() == null) {
                     continue;
                  }

                  String text = ViewTextUtil.getTextOfView(matched.getView());
                  if (text.length() > 0) {
                     params.putString(name, text);
                     break;
                  }
               }
            }
         }
      }

      return params;
   }

   public static HashMap parseCodeMap(JSONObject json) {
      JSONArray items = json.optJSONArray("items");
      int index = 0;
      if (items != null && items.length() != 0) {
         HashMap codes = new HashMap();
         int count = items.length();

         Set subcodes;
         while(index < count) {
            JSONObject item = items.optJSONObject(index);
            if (item != null) {
               int code = item.optInt("code");
               if (code != 0) {
                  JSONArray subcodeArray = item.optJSONArray("subcodes");
                  if (subcodeArray != null && subcodeArray.length() > 0) {
                     subcodes = new HashSet();
                     int subcodeCount = subcodeArray.length();

                     for(int i = 0; i < subcodeCount; ++i) {
                        int subcode = subcodeArray.optInt(i);
                        if (subcode != 0) {
                           subcodes.add(subcode);
                        }
                     }
                  } else {
                     subcodes = null;
                  }

                  codes.put(code, subcodes);
               }
            }

            ++index;
         }

         return codes;
      } else {
         return null;
      }
   }

   public static final void putStringList(String key, JSONObject json) throws JSONException {
      JSONArray array = json.optJSONArray(key);
      if (array != null) {
         ArrayList list = new ArrayList(array.length());

         for(int i = 0; i < array.length(); ++i) {
            list.add(array.getString(i));
         }

         Collections.unmodifiableList(list);
      }
   }

   public static final boolean launchIntent(Context context, Intent intent, OnLaunchListener listener, LaunchCallback callback, boolean openInCustomTab, Bundler tracker, String source, Bundle extras) {
      if (openInCustomTab) {
         Uri data = intent.getData();
         int status;
         try {
            status = AdsModule.instance.intentLauncher.openWithCustomTab(context, data, extras);
            if (listener != null) {
               listener.onLaunched();
            }
         } catch (ActivityNotFoundException e) {
            AdLog.warn(e.getMessage());
            status = 6;
         }

         if (callback != null) {
            callback.onResult(status);
         }

         return status == 5;
      } else {
         try {
            AdLog.info("Launching an intent: " + intent.toURI());
            if ((Boolean)FlagRegistry.instance.values.get(Flags.trackedLaunchEnabled)) {
               IntentLauncher.launchTracked(context, intent, tracker, source);
            } else {
               IntentLauncher.launch(context, intent);
            }

            if (listener != null) {
               listener.onLaunched();
            }

            if (callback != null) {
               callback.onLaunchResult(true);
            }
         } catch (ActivityNotFoundException e) {
            AdLog.warn(e.getMessage());
            if (callback != null) {
               callback.onLaunchResult(false);
            }

            return false;
         }

         return true;
      }
   }

   public static final boolean launchOverlay(Context context, OverlayData data, OnLaunchListener listener, LaunchCallback callback, Bundler tracker, String source) {
      int flags = 0;
      if (data == null) {
         AdLog.warn("No intent data for launcher overlay.");
         return false;
      }

      Flags.initialize(context);
      Intent intent = data.intent;
      if (intent != null) {
         return launchIntent(context, intent, listener, callback, data.openInCustomTab, tracker, source, data.extras);
      }

      Intent viewIntent = new Intent();
      String url = data.url;
      if (TextUtils.isEmpty(url)) {
         AdLog.warn("Open GMSG did not contain a URL.");
         return false;
      }

      String mimeType = data.mimeType;
      if (!TextUtils.isEmpty(mimeType)) {
         viewIntent.setDataAndType(Uri.parse(url), mimeType);
      } else {
         viewIntent.setData(Uri.parse(url));
      }

      viewIntent.setAction("android.intent.action.VIEW");
      String packageName = data.packageName;
      if (!TextUtils.isEmpty(packageName)) {
         viewIntent.setPackage(packageName);
      }

      String componentName = data.componentName;
      if (!TextUtils.isEmpty(componentName)) {
         String[] parts = componentName.split("/", 2);
         if (parts.length < 2) {
            AdLog.warn("Could not parse component name from open GMSG: ".concat(componentName));
            return false;
         }

         viewIntent.setClassName(parts[0], parts[1]);
      }

      String intentFlags = data.intentFlags;
      if (!TextUtils.isEmpty(intentFlags)) {
         try {
            flags = Integer.parseInt(intentFlags);
         } catch (NumberFormatException e) {
            AdLog.warn("Could not parse intent flags.");
         }

         viewIntent.addFlags(flags);
      }

      FlagRegistry registry = FlagRegistry.instance;
      if ((Boolean)registry.values.get(Flags.userOptOutEnabled)) {
         viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         viewIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
      } else if ((Boolean)registry.values.get(Flags.intentPreparationEnabled)) {
         IntentLauncher.prepareIntent(context, viewIntent);
      }

      return launchIntent(context, viewIntent, listener, callback, data.openInCustomTab, tracker, source, data.extras);
   }

   public synchronized ConfigLimits getConfig() {
      if (ConfigLimits.defaultLimits == null) {
         ConfigLimits.defaultLimits = createDefaultLimits();
      }

      ConfigLimits limits = ConfigLimits.defaultLimits;
      limits.getClass();
      return limits;
   }

   public static byte[] decryptWithKey(String alias, String wrapped) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      Key key = keyStore.getKey(alias, null);
      PrivateKey privateKey;
      if (key instanceof PrivateKey) {
         privateKey = (PrivateKey)key;
      } else {
         privateKey = null;
      }

      if (privateKey != null) {
         Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
         cipher.init(Cipher.DECRYPT_MODE, privateKey, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
         byte[] decrypted = cipher.doFinal(Base64.decode(wrapped, Base64.DEFAULT));
         decrypted.getClass();
         return decrypted;
      } else {
         Logger.e("no_key");
         return null;
      }
   }

   public static String getOrCreatePublicKey(String alias) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
      String existing = getPublicKeyBase64(alias);
      String publicKey = existing;
      if (existing == null) {
         KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

         try {
            generator.initialize(buildKeyParams(alias, true));
            generator.generateKeyPair();
         } catch (Exception e) {
            if (!(e instanceof StrongBoxUnavailableException) && !(e instanceof ProviderException)) {
               throw e;
            }

            generator.initialize(buildKeyParams(alias, false));
            generator.generateKeyPair();
         }

         publicKey = getPublicKeyBase64(alias);
         if (publicKey == null) {
            Logger.e("no_public_key");
            return null;
         }
      }

      return publicKey;
   }

   public static String getPublicKeyBase64(String alias) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      Certificate certificate = keyStore.getCertificate(alias);
      return certificate == null ? null : Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
   }

   public static final SharedPreferences getFlagsPrefs(Context context) {
      try {
         return context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
      } catch (IllegalStateException e) {
         AdLog.warnException("", e);
         return null;
      }
   }

   @Override
   public void encode(EncoderContext encoderContext) {
      switch(this.type) {
      case 9: {
         // base 256 segment
         StringBuilder buffer = new StringBuilder();
         buffer.append('\u0000');
         StringBuilder codewords;
         while (true) {
            boolean hasMore = encoderContext.hasMoreCharacters();
            codewords = encoderContext.codewords;
            if (!hasMore) {
               break;
            }

            buffer.append(encoderContext.currentChar());
            int position = ++encoderContext.pos;
            if (HighLevelEncoder.lookAheadTest(encoderContext.message, position, 5) != 5) {
               encoderContext.newEncoding = 0;
               break;
            }
         }

         int dataCount = buffer.length() - 1;
         int currentSize = codewords.length() + dataCount + 1;
         encoderContext.updateSymbolInfo(currentSize);
         boolean mustPad = encoderContext.symbolInfo.dataCapacity - currentSize > 0;
         if (encoderContext.hasMoreCharacters() || mustPad) {
            if (dataCount <= 249) {
               buffer.setCharAt(0, (char)dataCount);
            } else {
               if (dataCount > 1555) {
                  Logger.e("Message length not in valid ranges: ".concat(String.valueOf(dataCount)));
                  return;
               }

               buffer.setCharAt(0, (char)(dataCount / 250 + 249));
               buffer.insert(1, (char)(dataCount % 250));
            }
         }

         int length = buffer.length();
         for (int i = 0; i < length; i++) {
            char ch = buffer.charAt(i);
            int randomized = (codewords.length() + 1) * 149 % 255 + 1 + ch;
            if (randomized > 255) {
               randomized -= 256;
            }

            encoderContext.writeCodeword((char)randomized);
         }

         return;
      }
      default: {
         // EDIFACT segment
         String message = encoderContext.message;
         StringBuilder codewords = encoderContext.codewords;
         StringBuilder buffer = new StringBuilder();
         while (encoderContext.hasMoreCharacters()) {
            int ch = encoderContext.currentChar();
            if (ch >= 32 && ch <= 63) {
               buffer.append((char)ch);
            } else {
               if (ch < 64 || ch > 94) {
                  HighLevelEncoder.illegalCharacter((char)ch);
                  throw null;
               }

               ch -= 64;
               buffer.append((char)ch);
            }

            encoderContext.pos++;
            if (buffer.length() < 4) {
               continue;
            }

            codewords.append(packEdifactGroup(buffer));
            buffer.delete(0, 4);
            if (HighLevelEncoder.lookAheadTest(message, encoderContext.pos, 4) != 4) {
               encoderContext.newEncoding = 0;
               break;
            }
         }

         buffer.append('\u001f');
         try {
            int count = buffer.length();
            if (count == 0) {
               return;
            }

            if (count == 1) {
               encoderContext.updateSymbolInfo(codewords.length());
               int available = encoderContext.symbolInfo.dataCapacity - codewords.length();
               int remaining = message.length() - encoderContext.skipAtEnd - encoderContext.pos;
               if (remaining > available) {
                  encoderContext.updateSymbolInfo(codewords.length() + 1);
                  available = encoderContext.symbolInfo.dataCapacity - codewords.length();
               }

               if (remaining <= available && available <= 2) {
                  return;
               }
            }

            if (count > 4) {
               throw new IllegalStateException("Count must not exceed 4");
            }

            int restChars = count - 1;
            String encoded = packEdifactGroup(buffer);
            boolean restInAscii = !encoderContext.hasMoreCharacters() && restChars <= 2;
            if (restChars <= 2) {
               encoderContext.updateSymbolInfo(codewords.length() + restChars);
               if (encoderContext.symbolInfo.dataCapacity - codewords.length() >= 3) {
                  encoderContext.updateSymbolInfo(codewords.length() + encoded.length());
                  restInAscii = false;
               }
            }

            if (restInAscii) {
               encoderContext.symbolInfo = null;
               encoderContext.pos -= restChars;
            } else {
               codewords.append(encoded);
            }
         } finally {
            encoderContext.newEncoding = 0;
         }

         return;
      }
      }
   }

   @Override
   public Instance createFor(ClassToken token, CreationContext context) {
      Class rawType = token.rawType;
      rawType.getClass();
      return this.createInstance(rawType, context);
   }

   @Override
   public Instance createInstance(Class type) {
      return ReflectionFactory.create(type);
   }

   @Override
   public Instance createInstance(Class type, CreationContext context) {
      return this.createInstance(type);
   }

   @Override
   public Timestamp createClock() {
      return new RealClock(-9223372036854775807L, 0L);
   }

   @Override
   public long getTimeoutMs(Request request) {
      return -1L;
   }

   @Override
   public void handleKeystoreCall(KeyRequest request, KeyCallback callback) {
      request.getClass();
      String alias = (String)request.argument("alias");
      if (alias != null && alias.length() != 0) {
         try {
            switch(request.method) {
            case "delete": {
               KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
               keyStore.load(null);
               if (keyStore.containsAlias(alias)) {
                  keyStore.deleteEntry(alias);
               }

               callback.success(null);
               return;
            }
            case "exists": {
               KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
               keyStore.load(null);
               callback.success(keyStore.containsAlias(alias));
               return;
            }
            case "unwrap": {
               String wrapped = (String)request.argument("wrapped");
               if (wrapped != null && wrapped.length() != 0) {
                  callback.success(decryptWithKey(alias, wrapped));
                  return;
               }

               callback.error("", "wrapped", null);
               return;
            }
            case "publicKey":
               callback.success(getPublicKeyBase64(alias));
               return;
            case "generate":
               callback.success(getOrCreatePublicKey(alias));
               return;
            default:
               break;
            }

            callback.notImplemented();
         } catch (Exception e) {
            String errorType = e.getClass().getSimpleName();
            callback.error("key_error", errorType, null);
            return;
         }
      } else {
         callback.error("", "alias", null);
      }
   }

   public synchronized Singleton getSingleton() {
      Singleton result = null;
      Singleton existing;
      if (!Registry.crashingObjects.contains(Singleton.class)) {
         try {
            existing = Singleton.instance;
         } catch (Throwable e) {
            Registry.handleThrowable(Singleton.class, e);
            existing = null;
         }
      } else {
         existing = null;
      }

      if (existing == null) {
         Singleton created = new Singleton();
         if (!Registry.crashingObjects.contains(Singleton.class)) {
            try {
               Singleton.instance = created;
            } catch (Throwable e) {
               Registry.handleThrowable(Singleton.class, e);
            }
         }
      }

      if (!Registry.crashingObjects.contains(Singleton.class)) {
         try {
            result = Singleton.instance;
         } catch (Throwable e) {
            Registry.handleThrowable(Singleton.class, e);
         }
      }

      result.getClass();
      return result;
   }

   public boolean isNoneEncoding(String text) {
      Set crashingObjects = Registry.crashingObjects;
      if (crashingObjects.contains(this)) {
         return false;
      }

      try {
         String prediction = null;
         if (!crashingObjects.contains(this)) {
            try {
               float[] dense = new float[30];
               for (int i = 0; i < 30; i++) {
                  dense[i] = 0.0F;
               }

               String[] results = NativeBridge.predict(1, new float[][]{dense}, new String[]{text});
               if (results != null) {
                  prediction = results[0];
                  if (prediction == null) {
                     prediction = "";
                  }
               } else {
                  prediction = "";
               }
            } catch (Throwable e) {
               Registry.handleThrowable(this, e);
            }
         }

         return !"none".equals(prediction);
      } catch (Throwable e) {
         Registry.handleThrowable(this, e);
         return false;
      }
   }

   @Override
   public BitMatrix encode(String contents, int format, EnumMap hints) {
      if (contents.isEmpty()) {
         Errors.fail("Found empty contents");
         return null;
      }

      if (format != 6) {
         Errors.fail("Can only encode DATA_MATRIX, but got ".concat(StringFormat.nameOf(format)));
         return null;
      }

      SymbolShapeHint shape = (SymbolShapeHint)hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (shape == null) {
         shape = SymbolShapeHint.FORCE_NONE;
      }

      if (hints.get(EncodeHintType.MIN_SIZE) != null) {
         Assertions.fail();
         return null;
      }

      if (hints.get(EncodeHintType.MAX_SIZE) != null) {
         Assertions.fail();
         return null;
      }

      ModeEncoder[] encoders = new ModeEncoder[]{new Ascii(7), new C40Encoder(10), new TextX12Encoder(0), new TextX12Encoder(1), new UtilityCodec(12), new UtilityCodec(9)};
      EncoderContext encoderContext = new EncoderContext(contents);
      encoderContext.shape = shape;
      if (contents.startsWith("[)>\u001E05\u001D") && contents.endsWith("\u001E\u0004")) {
         encoderContext.writeCodeword('\u00ec');
         encoderContext.skipAtEnd = 2;
         encoderContext.pos += 7;
      } else if (contents.startsWith("[)>\u001E06\u001D") && contents.endsWith("\u001E\u0004")) {
         encoderContext.writeCodeword('\u00ed');
         encoderContext.skipAtEnd = 2;
         encoderContext.pos += 7;
      }

      int encodingMode = 0;
      while (encoderContext.hasMoreCharacters()) {
         encoders[encodingMode].encode(encoderContext);
         int newMode = encoderContext.newEncoding;
         if (newMode >= 0) {
            encoderContext.newEncoding = -1;
            encodingMode = newMode;
         }
      }

      StringBuilder codewords = encoderContext.codewords;
      int length = codewords.length();
      encoderContext.updateSymbolInfo(codewords.length());
      int capacity = encoderContext.symbolInfo.dataCapacity;
      if (length < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
         encoderContext.writeCodeword('\u00fe');
      }

      if (codewords.length() < capacity) {
         codewords.append('\u0081');
      }

      // pseudo-random padding codewords
      while (codewords.length() < capacity) {
         int pseudoRandom = (codewords.length() + 1) * 149 % 253;
         int padValue = pseudoRandom + 130;
         if (padValue > 254) {
            padValue = pseudoRandom - 124;
         }

         codewords.append((char)padValue);
      }

      String encoded = codewords.toString();
      SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape);
      int matrixHeight = symbolInfo.matrixHeight;
      int matrixWidth = symbolInfo.matrixWidth;
      int encodedLength = encoded.length();
      int dataCapacity = symbolInfo.dataCapacity;
      int errorCodewords = symbolInfo.errorCodewords;
      if (encodedLength != dataCapacity) {
         Errors.fail("The number of codewords does not match the selected symbol");
         return null;
      }

      StringBuilder withEcc = new StringBuilder(dataCapacity + errorCodewords);
      withEcc.append(encoded);
      int blockCount = symbolInfo.blockCount();
      if (blockCount == 1) {
         withEcc.append(ErrorCorrection.checkCodewords(encoded, errorCodewords));
      } else {
         withEcc.setLength(withEcc.capacity());
         int[] dataSizes = new int[blockCount];
         int[] errorSizes = new int[blockCount];
         int[] startPositions = new int[blockCount];
         for (int block = 0; block < blockCount; block++) {
            dataSizes[block] = symbolInfo.blockDataLength(block + 1);
            errorSizes[block] = symbolInfo.blockErrorCodewords;
            startPositions[block] = 0;
            if (block > 0) {
               startPositions[block] = startPositions[block - 1] + dataSizes[block];
            }
         }

         for (int block = 0; block < blockCount; block++) {
            StringBuilder blockData = new StringBuilder(dataSizes[block]);
            for (int i = block; i < dataCapacity; i += blockCount) {
               blockData.append(encoded.charAt(i));
            }

            String ecc = ErrorCorrection.checkCodewords(blockData.toString(), errorSizes[block]);
            int i = block;
            int eccIndex = 0;
            while (i < errorSizes[block] * blockCount) {
               withEcc.setCharAt(dataCapacity + i, ecc.charAt(eccIndex));
               i += blockCount;
               eccIndex++;
            }
         }
      }

      String fullCodewords = withEcc.toString();
      int numCols = symbolInfo.horizontalRegions() * matrixWidth;
      int numRows = symbolInfo.verticalRegions() * matrixHeight;
      CodewordPlacement placement = new CodewordPlacement(numCols, fullCodewords, numRows);
      int rowStride = placement.numCols;
      byte[] bits = placement.bits;
      int col = 0;
      int pos = 0;
      int row = 4;
      int secondLastRow;
      // places the codewords in the diagonal pattern, with the four corner cases
      do {
         if (row == numRows && col == 0) {
            int lastRow = numRows - 1;
            placement.placeModule(lastRow, 0, pos, 1);
            placement.placeModule(lastRow, 1, pos, 2);
            placement.placeModule(lastRow, 2, pos, 3);
            placement.placeModule(0, numCols - 2, pos, 4);
            int lastCol = numCols - 1;
            placement.placeModule(0, lastCol, pos, 5);
            placement.placeModule(1, lastCol, pos, 6);
            placement.placeModule(2, lastCol, pos, 7);
            placement.placeModule(3, lastCol, pos, 8);
            pos++;
         }

         secondLastRow = numRows - 2;
         if (row == secondLastRow && col == 0 && numCols % 4 != 0) {
            placement.placeModule(numRows - 3, 0, pos, 1);
            placement.placeModule(secondLastRow, 0, pos, 2);
            placement.placeModule(numRows - 1, 0, pos, 3);
            placement.placeModule(0, numCols - 4, pos, 4);
            placement.placeModule(0, numCols - 3, pos, 5);
            placement.placeModule(0, numCols - 2, pos, 6);
            int lastCol = numCols - 1;
            placement.placeModule(0, lastCol, pos, 7);
            placement.placeModule(1, lastCol, pos, 8);
            pos++;
         }

         if (row == secondLastRow && col == 0 && numCols % 8 == 4) {
            placement.placeModule(numRows - 3, 0, pos, 1);
            placement.placeModule(secondLastRow, 0, pos, 2);
            placement.placeModule(numRows - 1, 0, pos, 3);
            placement.placeModule(0, numCols - 2, pos, 4);
            int lastCol = numCols - 1;
            placement.placeModule(0, lastCol, pos, 5);
            placement.placeModule(1, lastCol, pos, 6);
            placement.placeModule(2, lastCol, pos, 7);
            placement.placeModule(3, lastCol, pos, 8);
            pos++;
         }

         if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
            int lastRow = numRows - 1;
            placement.placeModule(lastRow, 0, pos, 1);
            int lastCol = numCols - 1;
            placement.placeModule(lastRow, lastCol, pos, 2);
            int thirdLastCol = numCols - 3;
            placement.placeModule(0, thirdLastCol, pos, 3);
            int secondLastCol = numCols - 2;
            placement.placeModule(0, secondLastCol, pos, 4);
            placement.placeModule(0, lastCol, pos, 5);
            placement.placeModule(1, thirdLastCol, pos, 6);
            placement.placeModule(1, secondLastCol, pos, 7);
            placement.placeModule(1, lastCol, pos, 8);
            pos++;
         }

         while (true) {
            if (row < numRows && col >= 0 && bits[row * rowStride + col] < 0) {
               placement.placeCodeword(row, col, pos);
               pos++;
            }

            int nextRow = row - 2;
            int nextCol = col + 2;
            if (nextRow < 0 || nextCol >= numCols) {
               break;
            }

            row = nextRow;
            col = nextCol;
         }

         row--;
         col += 5;
         while (true) {
            if (row >= 0 && col < numCols && bits[row * rowStride + col] < 0) {
               placement.placeCodeword(row, col, pos);
               pos++;
            }

            int nextRow = row + 2;
            int nextCol = col - 2;
            if (nextRow >= numRows || nextCol < 0) {
               break;
            }

            row = nextRow;
            col = nextCol;
         }

         row += 5;
         col--;
      } while (row < numRows || col < numCols);

      int lastCol = numCols - 1;
      int lastRow = numRows - 1;
      if (bits[lastRow * rowStride + lastCol] < 0) {
         bits[lastRow * rowStride + lastCol] = 1;
         bits[secondLastRow * rowStride + numCols - 2] = 1;
      }

      int dataWidth = symbolInfo.horizontalRegions() * matrixWidth;
      int dataHeight = symbolInfo.verticalRegions() * matrixHeight;
      ByteMatrix matrix = new ByteMatrix(symbolInfo.horizontalRegions() * matrixWidth + (symbolInfo.horizontalRegions() << 1), symbolInfo.verticalRegions() * matrixHeight + (symbolInfo.verticalRegions() << 1));
      int matrixY = 0;
      for (int y = 0; y < dataHeight; y++) {
         int regionRow = y % matrixHeight;
         if (regionRow == 0) {
            int matrixX = 0;
            for (int x = 0; x < symbolInfo.horizontalRegions() * matrixWidth + (symbolInfo.horizontalRegions() << 1); x++) {
               matrix.set(matrixX, matrixY, x % 2 == 0);
               matrixX++;
            }

            matrixY++;
         }

         int matrixX = 0;
         for (int x = 0; x < dataWidth; x++) {
            int regionCol = x % matrixWidth;
            if (regionCol == 0) {
               matrix.set(matrixX, matrixY, true);
               matrixX++;
            }

            matrix.set(matrixX, matrixY, bits[y * rowStride + x] == 1);
            matrixX++;
            if (regionCol == matrixWidth - 1) {
               matrix.set(matrixX, matrixY, y % 2 == 0);
               matrixX++;
            }
         }

         matrixY++;
         if (regionRow == matrixHeight - 1) {
            int borderX = 0;
            for (int x = 0; x < symbolInfo.horizontalRegions() * matrixWidth + (symbolInfo.horizontalRegions() << 1); x++) {
               matrix.set(borderX, matrixY, true);
               borderX++;
            }

            matrixY++;
         }
      }

      int width = matrix.width;
      int outputWidth = Math.max(200, width);
      int height = matrix.height;
      int outputHeight = Math.max(200, height);
      int multiple = Math.min(outputWidth / width, outputHeight / height);
      int leftPadding = (outputWidth - width * multiple) / 2;
      int topPadding = (outputHeight - height * multiple) / 2;
      BitMatrix result;
      if (200 >= height && 200 >= width) {
         result = new BitMatrix(200, 200);
      } else {
         result = new BitMatrix(width, height);
         leftPadding = 0;
         topPadding = 0;
      }

      int[] resultBits = result.bits;
      int bitCount = resultBits.length;
      for (int i = 0; i < bitCount; i++) {
         resultBits[i] = 0;
      }

      int inputY = 0;
      int outputY = topPadding;
      while (inputY < height) {
         int outputX = leftPadding;
         int inputX = 0;
         while (inputX < width) {
            if (matrix.get(inputX, inputY) == 1) {
               result.setRegion(outputX, outputY, multiple, multiple);
            }

            inputX++;
            outputX += multiple;
         }

         inputY++;
         outputY += multiple;
      }

      return result;
   }

   public void callJsBridge(WebView view, String method, Object... args) {
      if (view != null) {
         StringBuilder script = new StringBuilder(128);
         script.append("if(window.omidBridge!==undefined){omidBridge.");
         script.append(method);
         script.append("(");

         for (Object arg : args) {
            if (arg == null) {
               script.append("null");
            } else if (arg instanceof String) {
               String text = arg.toString();
               if (text.startsWith("{")) {
                  script.append(text);
               } else {
                  script.append('"');
                  script.append(text);
                  script.append('"');
               }
            } else {
               script.append(arg);
            }

            script.append(",");
         }

         if (args.length > 0) {
            script.setLength(script.length() - 1);
         }
         String call = script.append(")}").toString();
         Handler handler = view.getHandler();
         if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
         }

         if (Looper.myLooper() == handler.getLooper()) {
            evaluateJavascript(view, call);
         } else {
            handler.post(new ClickRunnable(this, view, call));
         }
      }
   }

   @Override
   public void runTask(Object target) {
      switch(this.type) {
      case 26:
         ((Task)target).complete();
         break;
      case 27:
         ((Hub)target).notifyChanged();
         break;
      case 28:
         ((Listener)target).onEvent();
         break;
      default:
         ((Worker)target).process();
      }

   }

   @Override
   public void setPosition(long position) {
   }
}
