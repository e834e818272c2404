/*
 * Stores string preferences in SharedPreferences under ENC_-prefixed names, encrypted with AES-GCM
 * using a key held in the Android keystore. The constructor opens the keystore and creates the key
 * if needed. getString reads and decrypts, and edit hands out a PrefsEditor whose putString
 * encrypts before it writes. A value found only under its plain name is encrypted and moved the
 * first time it is read.
 */
package nl.lanbetec;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class PreferenceStore {
    /**
     * Read only by decrypt: it is the nonce for stored values that lack one, and its length is
     * where a leading nonce is assumed to end.
     */
    private static final byte[] iv = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 9};
    private final boolean encryptionEnabled = true;
    /**
     * Stays null or unloaded if the constructor's setup fails; encrypt and decrypt then throw, and
     * their callers log the error and fall back.
     */
    private KeyStore keyStore;
    private final SharedPreferences prefs;

    /**
     * Queues changes on one platform editor; none of them reach storage until commit.
     */
    class SecureEditorImpl implements PrefsEditor {
        private final SharedPreferences.Editor editor;

        SecureEditorImpl(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public boolean commit() {
            return this.editor.commit();
        }

        @Override
        public PrefsEditor putString(String key, String value) {
            if (PreferenceStore.this.encryptionEnabled) {
                String encryptedKey = PreferenceStore.this.prefixKey(key);
                try {
                    // Checks committed storage, not this editor's pending changes, and queues
                    // removal of the plain copy so that only the encrypted entry remains after
                    // commit.
                    if (PreferenceStore.this.prefs.contains(key)) {
                        this.editor.remove(key);
                    }
                    this.editor.putString(encryptedKey, PreferenceStore.this.encrypt(value));
                } catch (Exception e) {
                    DebugLog.error("SecureSharedPreferences", "Error setting preference", e);
                    e.printStackTrace();
                }
            } else {
                this.editor.putString(key, value);
            }
            return this;
        }

        /**
         * Removes both names, so an entry in either layout is gone after commit.
         */
        @Override
        public PrefsEditor remove(String key) {
            this.editor.remove(key);
            if (PreferenceStore.this.encryptionEnabled) {
                this.editor.remove(PreferenceStore.this.prefixKey(key));
            }
            return this;
        }
    }

    public interface PrefsEditor {
        boolean commit();

        PrefsEditor putString(String key, String value);

        PrefsEditor remove(String key);
    }

    /**
     * Setup failures are only logged, so the object is still built even when the keystore cannot
     * be opened or the key cannot be created.
     */
    public PreferenceStore(Context context, SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
        try {
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
            this.keyStore.load(null);
            ensureKey(context);
        } catch (Exception e) {
            DebugLog.error("SecureSharedPreferences", "Error initializing key store", e);
            e.printStackTrace();
        }
    }

    /**
     * When the decoded bytes can hold a leading nonce of iv.length bytes plus the 16-byte tag,
     * they are first split at that point. A tag mismatch raises AEADBadTagException, a subclass of
     * BadPaddingException, which triggers a retry on the whole buffer with the fixed iv. Shorter
     * input goes straight to that retry, a failure in the retry propagates, and null input throws
     * RuntimeException.
     */
    private String decrypt(String encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        if (encrypted != null) {
            SecretKey secretKey = ((KeyStore.SecretKeyEntry) this.keyStore.getEntry("LanbetecMovesmarterKey", null)).getSecretKey();
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
            if (data.length >= iv.length + 16) {
                try {
                    // The tag length is 128 bits.
                    instance.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, data, 0, iv.length));
                    // Bytes are turned back into text with the platform default charset, matching
                    // encrypt's getBytes.
                    return new String(instance.doFinal(data, iv.length, data.length - iv.length));
                } catch (BadPaddingException e) {
                    // Values stored in the earlier layout carry no IV of their own
                }
            }
            instance.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
            return new String(instance.doFinal(data));
        }
        throw new RuntimeException("encrypted argument can't be null", new RuntimeException("Invalid argument at decrypt function"));
    }

    /**
     * The key requires randomized encryption, so the cipher chooses the nonce, which is read back
     * with getIV and placed in front of the ciphertext and tag. This layout decrypts only while
     * the generated nonce has the same length as iv, because decrypt splits at iv.length.
     */
    private String encrypt(String plain) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        SecretKey secretKey = ((KeyStore.SecretKeyEntry) this.keyStore.getEntry("LanbetecMovesmarterKey", null)).getSecretKey();
        Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
        instance.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] nonce = instance.getIV();
        byte[] cipherText = instance.doFinal(plain.getBytes());
        byte[] out = new byte[nonce.length + cipherText.length];
        System.arraycopy(nonce, 0, out, 0, nonce.length);
        System.arraycopy(cipherText, 0, out, nonce.length, cipherText.length);
        return Base64.encodeToString(out, Base64.DEFAULT);
    }

    private void ensureKey(Context context) throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        // Creates the key only when the alias is missing, so the same key persists and values
        // stored earlier stay readable.
        if (!this.keyStore.containsAlias("LanbetecMovesmarterKey")) {
            KeyGenerator instance = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            instance.init(
                    new KeyGenParameterSpec.Builder("LanbetecMovesmarterKey", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"})
                            .setRandomizedEncryptionRequired(true).build());
            instance.generateKey();
        }

    }

    /**
     * For example, key "token" is stored under "ENC_token".
     */
    private String prefixKey(String key) {
        StringBuilder sb = new StringBuilder();
        sb.append("ENC_");
        sb.append(key);
        return sb.toString();
    }

    /**
     * Prefers the ENC_ entry. Failing that, it migrates a plain entry by writing the encrypted
     * form and removing the plain one in a single commit, and otherwise it returns defaultValue.
     * Any exception, including a failed decrypt, is logged and yields defaultValue; a plain entry
     * stays as it is if encrypt throws before the commit.
     */
    public synchronized String getString(String key, String defaultValue) {
        if (this.encryptionEnabled) {
            String prefixKey = prefixKey(key);
            try {
                if (this.prefs.contains(prefixKey)) {
                    return decrypt(this.prefs.getString(prefixKey, defaultValue));
                }
                // Migrate a plain-text value to its encrypted form
                if (this.prefs.contains(key)) {
                    String string = this.prefs.getString(key, defaultValue);
                    SharedPreferences.Editor edit = this.prefs.edit();
                    edit.putString(prefixKey, encrypt(string));
                    edit.remove(key);
                    edit.commit();
                    return string;
                }
            } catch (Exception e) {
                DebugLog.error("SecureSharedPreferences", "Error retrieving preference", e);
                e.printStackTrace();
            }
            return defaultValue;
        }
        return this.prefs.getString(key, defaultValue);
    }

    public PrefsEditor edit() {
        return new SecureEditorImpl(this.prefs.edit());
    }
}
