/*
 * Byte-level helpers for hashing, hex encoding and RSA. md5HexString and md5HexBytes go through
 * md5, digest and toHex. rsaEncrypt and rsaDecrypt both call rsaCrypt, which builds a key from
 * X.509 or PKCS#8 bytes and splits the input into fixed-size blocks. It runs each block through
 * one cipher and joins the outputs with concat. The checked JCA exceptions caught here are printed
 * and turned into null returns.
 */
package d.i.b.k.util;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class CryptoUtils {
    public static byte[] md5(byte[] bytes) {
        return digest(bytes, "MD5");
    }

    public static byte[] rsaEncrypt(byte[] bytes, byte[] bytes2, boolean z, String str) {
        return rsaCrypt(bytes, bytes2, z, str, true);
    }

    /**
     * Returns null for null or empty input and for an algorithm name the provider does not know.
     */
    public static byte[] digest(byte[] bytes, String str) {
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance(str);
            instance.update(bytes);
            return instance.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Neither argument may be null; the result is a new array holding bArr followed by bArr2.
     */
    public static byte[] concat(byte[] bArr, byte[] bArr2) {
        int length = bArr.length;
        int length2 = bArr2.length;
        byte[] bArr3 = new byte[(length + length2)];
        System.arraycopy(bArr, 0, bArr3, 0, length);
        System.arraycopy(bArr2, 0, bArr3, length, length2);
        return bArr3;
    }

    public static byte[] rsaDecrypt(byte[] bytes, byte[] bytes2, boolean z, String str) {
        return rsaCrypt(bytes, bytes2, z, str, false);
    }

    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Each byte becomes two uppercase hex digits, high nibble first. The & 15 strips sign
     * extension, so byte -1 gives "FF". Null or empty input yields "".
     */
    public static String toHex(byte[] arr) {
        if (arr == null) {
            return "";
        }
        int l = arr.length;
        if (l <= 0) {
            return "";
        }
        // Two output chars per input byte, so the length is doubled.
        char[] cs = new char[l << 1];
        int pos = 0;
        for (int index = 0; index < l; ++index) {
            cs[pos++] = hexDigits[arr[index] >> 4 & 15];
            cs[pos++] = hexDigits[arr[index] & 15];
        }
        return new String(cs);
    }

    /**
     * Returns null when data or key is null or empty. isPublicKey picks the key encoding (X.509
     * public or PKCS#8 private) and encrypt picks the cipher mode, so either key type works in
     * either direction.
     */
    public static byte[] rsaCrypt(byte[] data, byte[] key, boolean isPublicKey, String algorithm, boolean encrypt) {
        if (data != null && data.length != 0 && key != null && key.length != 0) {
            try {
                Key publicKey = null;
                if (isPublicKey) {
                    X509EncodedKeySpec paramSpec = new X509EncodedKeySpec(key);
                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    publicKey = keyFactory.generatePublic(paramSpec);
                } else {
                    PKCS8EncodedKeySpec paramSpec = new PKCS8EncodedKeySpec(key);
                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    publicKey = keyFactory.generatePrivate(paramSpec);
                }
                if (publicKey == null) {
                    return null;
                } else {
                    Cipher paramSpec = Cipher.getInstance(algorithm);
                    paramSpec.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, publicKey);
                    // Block size: 117 bytes of plain data per encryption, 128 bytes per decryption
                    int size = encrypt ? 117 : 128;
                    // Example: encrypting 300 bytes gives lengthNum 2 and surplusNum 66, so two
                    // 117-byte blocks and one 66-byte tail are processed.
                    int lengthNum = data.length / size;
                    int surplusNum = data.length % size;
                    // surplusNum equals data.length only when the data is shorter than one block.
                    // That case is handled by a single doFinal.
                    if (surplusNum != data.length) {
                        byte[] hasBytes = new byte[0];
                        // currentBytes is reused for every full block; each copy overwrites all
                        // size bytes, so nothing from the previous block remains.
                        byte[] currentBytes = new byte[size];
                        int s = 0;
                        for (int i = 0; i < lengthNum; i++) {
                            System.arraycopy(data, s, currentBytes, 0, size);
                            // doFinal resets the cipher to its initialized state, which lets the
                            // same instance handle the next block.
                            byte[] tempBytes = paramSpec.doFinal(currentBytes);
                            hasBytes = concat(hasBytes, tempBytes);
                            s += size;
                        }
                        // The tail gets an array of exactly the leftover length. When data is an
                        // exact multiple of size, s already equals data.length and this step is
                        // skipped.
                        if (s != data.length) {
                            int surplusSize = data.length - s;
                            byte[] surplusBytes = new byte[surplusSize];
                            System.arraycopy(data, s, surplusBytes, 0, surplusSize);
                            byte[] tempBytes = paramSpec.doFinal(surplusBytes);
                            hasBytes = concat(hasBytes, tempBytes);
                        }
                        return hasBytes;
                    } else {
                        return paramSpec.doFinal(data);
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
                return null;
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                return null;
            } catch (BadPaddingException e) {
                e.printStackTrace();
                return null;
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
                return null;
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * A null or empty string returns "" without hashing. Otherwise the bytes come from the
     * platform default charset.
     */
    public static String md5HexString(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        return md5HexBytes(str.getBytes());
    }

    /**
     * If md5 returns null, toHex turns it into "".
     */
    public static String md5HexBytes(byte[] bytes) {
        return toHex(md5(bytes));
    }

}
