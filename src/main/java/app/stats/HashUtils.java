package app.stats;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hashes, and encrypts request and response bodies with AES-GCM under the app key set at start
 * (a random 12-byte IV leads each message).
 */
public class HashUtils {
    private static byte[] key;

    /** Derives the AES key from the app key; AppBootstrap calls this before any request. */
    public static void setKey(String appKey) {
        // The AES-128 key is the first 16 of the 32 SHA-256 bytes. A null app key clears it.
        key = appKey == null ? null : Arrays.copyOf(sha256(appKey.getBytes(StandardCharsets.UTF_8)), 16);
    }

    /** The lower-case hex SHA-256 of text. */
    public static String hash(String text) {
        StringBuilder sb = new StringBuilder();
        // The 32 digest bytes give 64 hex characters. A null text is hashed as the string "null".
        for (byte b : sha256(String.valueOf(text).getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** Encrypts data under secret, or under the key set at start when secret is null; null on failure. */
    public static byte[] encrypt(byte[] data, String secret) {
        try {
            byte[] iv = new byte[12];
            // A fresh random IV per message, since GCM must never reuse an IV under one key.
            new SecureRandom().nextBytes(iv);
            byte[] body = cipher(Cipher.ENCRYPT_MODE, secret, iv).doFinal(data);
            // The output is the 12-byte IV followed by the ciphertext and 16-byte tag, so it is 28
            // bytes longer than data.
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /** Decrypts what {@link #encrypt} made; null when data is not such a message or the key is wrong. */
    public static byte[] decrypt(byte[] data, String secret) {
        try {
            // The first 12 bytes are the IV. A wrong key or any altered byte fails the tag check
            // and gives null.
            return cipher(Cipher.DECRYPT_MODE, secret, Arrays.copyOf(data, 12)).doFinal(data, 12, data.length - 12);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String secret, byte[] iv) throws Exception {
        // A per-call secret is turned into a key the same way as in setKey.
        byte[] k = secret == null ? key : Arrays.copyOf(sha256(secret.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 is the GCM tag length in bits, matching the 16 tag bytes encrypt appends.
        cipher.init(mode, new SecretKeySpec(k, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
