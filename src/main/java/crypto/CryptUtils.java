/*
 * Encrypts and decrypts strings with AES in CBC mode and returns Base64 text. encrypt draws a
 * fresh random 16-byte IV for each call, so the same text encrypts differently each time. decrypt
 * reverses the layout: it splits off the IV and then decrypts the rest. Both methods build their
 * Cipher through cipher(), so the key is derived the same way on both sides. Crypto failures come
 * out as IllegalStateException.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The bodies' encryption: AES/CBC/PKCS5Padding under the first 16 bytes of SHA-256(key), a random
 * IV before the cipher text, all in Base64. An empty text stays empty.
 */
public final class CryptUtils {
    /**
     * One shared SecureRandom serves every call.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private CryptUtils() {
    }

    public static String encrypt(String text, String key) {
        if (text == null || text.isEmpty()) return "";
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            // PKCS5 pads to whole 16-byte blocks: a 20-byte UTF-8 text gives 32 bytes, so out is
            // 48 bytes, or 64 Base64 characters.
            byte[] body = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            // copyOf keeps the IV at the front and leaves room for the cipher text after it.
            byte[] out = Arrays.copyOf(iv, 16 + body.length);
            System.arraycopy(body, 0, out, 16, body.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text, String key) {
        if (text == null || text.isEmpty()) return "";
        try {
            // trim() drops whitespace around the text, such as a trailing newline. Malformed
            // Base64 throws IllegalArgumentException, which is caught below.
            byte[] in = Base64.getDecoder().decode(text.trim());
            // Input under 16 bytes gives a negative length, and doFinal rejects it with
            // IllegalArgumentException. A bad key or corrupt data gives a
            // GeneralSecurityException. Both are wrapped.
            byte[] plain = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16))
                    .doFinal(in, 16, in.length - 16);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("cannot decrypt", e);
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException {
        // The key text is hashed as UTF-8, so any length of key yields a 32-byte digest.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(hash, 16), "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
