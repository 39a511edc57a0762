/*
 * Checks the three strings that RequestSigner.buildSignedParams returns, using an RSA pair whose
 * public half is stored in SpUtils. Element 0 is a JSON body with noncestr, timestamp and data.
 * Its data is the parameters' JSON, Base64-encoded, RSA-encrypted block by block and
 * Base64-encoded again. Element 1 is an uppercase MD5 signature, and element 2 is MIME Base64
 * text. Two more cases check that an unusable key empties data but still signs, and that the app's
 * Gson converter accepts an empty string where an object is expected.
 */
package d.i.b.k.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melsafen.demo.mvplibrary.BaseApplication;
import com.melsafen.yl.bean.SosTimeEntity;
import com.melsafen.yl.http.BaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import app.net.converter.GsonConverterFactory;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/** A signed request as RequestSigner builds it for every signed call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RequestSignerTest {
    /**
     * A fresh pair is made for each test. The signer reads its public half from "publicKey", and
     * its private half lets the test undo the encryption.
     */
    private KeyPair keys;

    @Before
    public void setUp() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key gives 128-byte cipher blocks. PKCS#1 v1.5 padding takes 11 bytes of each
        // block, which leaves at most 117 plain bytes per block.
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        SpUtils.getDefault().putString2("publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        SpUtils.getDefault().putString2("signKey", "sign-key");
        // With an empty ucode, the license in element 2 ends with two quote characters, as
        // asserted in the first test.
        SpUtils.getDefault().putString2("ucode", "");
    }

    @Test
    public void signedBodyDecryptsToSortedSignedParameters() throws Exception {
        // The insertion order phone, address, count differs from alphabetical order, so one map
        // checks both orders. The encrypted JSON keeps insertion order, while the signed query
        // sorts the keys.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("phone", "13800000000");
        params.put("address", "x".repeat(200)); // longer than one 117-byte RSA block
        params.put("count", 3);

        List<String> signed = RequestSigner.buildSignedParams(params, 10000001);

        JsonObject body = new Gson().fromJson(signed.get(0), JsonObject.class);
        String nonce = body.get("noncestr").getAsString();
        String timestamp = body.get("timestamp").getAsString();
        byte[] cipherText = Base64.getDecoder().decode(body.get("data").getAsString());
        assertEquals(0, cipherText.length % 128);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < cipherText.length; i += 128) {
            // The cipher is initialized again for each 128-byte block, and each doFinal yields
            // that block's plain bytes. The pieces are joined before decoding.
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            plain.write(cipher.doFinal(cipherText, i, 128));
        }
        // The decrypted bytes are Base64 text, so the JSON was Base64-encoded before it was split
        // into blocks and encrypted.
        String json = new String(Base64.getDecoder().decode(plain.toByteArray()), StandardCharsets.UTF_8);
        assertEquals(new Gson().toJson(params), json);

        assertEquals(32, Base64.getDecoder().decode(nonce).length);
        // Keys sorted as address, count, phone. Values are joined raw as key=value pairs separated
        // by &, with no URL encoding.
        String query = "address=" + "x".repeat(200) + "&count=3&phone=13800000000";
        // The signature input is the Base64 of the query, then the nonce, the timestamp and the
        // stored signKey, joined with no separators.
        String expected = md5(Base64.getEncoder().encodeToString(query.getBytes()) + nonce + timestamp + "sign-key");
        assertEquals(expected, signed.get(1));
        // getMimeDecoder also accepts line breaks inside the Base64 text.
        assertEquals("CLIENT_ID:10000001:\"\"", new String(Base64.getMimeDecoder().decode(signed.get(2))));
    }

    @Test
    public void unusableKeyLeavesTheDataEmptyButStillSigns() {
        // This is valid Base64 but not an encoded key, so the signer cannot build a cipher from
        // it.
        SpUtils.getDefault().putString2("publicKey", Base64.getEncoder().encodeToString("not a key".getBytes()));

        List<String> signed = RequestSigner.buildSignedParams(Map.of("phone", "1"), 10000001);

        JsonObject body = new Gson().fromJson(signed.get(0), JsonObject.class);
        assertEquals("", body.get("data").getAsString());
        // The pattern matches what md5 below produces: 32 uppercase hex digits.
        assertTrue(signed.get(1).matches("[0-9A-F]{32}"));
    }

    @Test
    public void emptyStringDataWhereAnObjectIsExpectedKeepsCodeAndMessage() throws Exception {
        // The anonymous TypeToken subclass keeps the full generic type BaseResponse<SosTimeEntity>
        // for the converter.
        Type type = new TypeToken<BaseResponse<SosTimeEntity>>() {
        }.getType();
        // This GsonConverterFactory comes from app.net.converter, and null is passed where a
        // Retrofit instance would go.
        Converter<ResponseBody, ?> converter = GsonConverterFactory.create().responseBodyConverter(type, new Annotation[0], null);

        // data holds an empty string where a SosTimeEntity object is expected. Conversion must not
        // throw, and retCode and retMessage must still reach getCode and getMessage.
        BaseResponse<?> plain = (BaseResponse<?>) converter.convert(ResponseBody.create(null,
                "{\"retCode\":1001,\"retMessage\":\"x\",\"data\":\"\"}"));
        assertEquals(1001, plain.getCode());
        assertEquals("x", plain.getMessage());

        // "de" with a code outside the decode set: nothing decodes, the envelope still comes back
        BaseResponse<?> undecoded = (BaseResponse<?>) converter.convert(ResponseBody.create(null,
                "{\"retCode\":1001,\"retMessage\":\"x\",\"de\":true,\"data\":\"\"}"));
        assertEquals(1001, undecoded.getCode());
        assertEquals("x", undecoded.getMessage());
    }

    /**
     * Returns MD5 as 32 uppercase hex digits. BigInteger(1, digest) reads the digest as positive
     * and %032X pads with zeros, so a digest starting with byte 0x0A prints as "0A…" and not "A…".
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
        return String.format("%032X", new BigInteger(1, digest));
    }
}
