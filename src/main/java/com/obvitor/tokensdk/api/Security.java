/*
 * Creates and uses an EC signing key held in the Android Keystore. generateKeyPair asks the
 * AndroidKeyStore provider for a 256-bit EC pair under the alias "alias", and signData later
 * fetches the entry under mKeystoreName, which holds that same string, and signs with
 * SHA256withECDSA. signData returns null until such a key exists, so key generation has to come
 * first. The helpers build key specs for older and newer platform levels and open either the
 * Android Keystore or a file-backed store in the app's files directory.
 */
package com.obvitor.tokensdk.api;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertStore;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;

import static android.content.ContentValues.TAG;

/* Security functions */
public class Security
{
    static private final String PROVIDER_ANDROID_KEY_STORE = "AndroidKeyStore";
    /**
     * Password applied only when createDefaultKeyStore loads an existing keystore file.
     */
    static private final char[] DEFAULT_KEYSTORE_PASSWORD = "com.obvitor.tokensdk".toCharArray();
    static private final String DEFAULT_KEYSTORE_NAME = "keystore";

    /**
     * Lazily created stores, kept across calls by the create methods.
     */
    private KeyStore mAndroidKeyStore, mDefaultKeyStore;
    private char[] mKeystorePassword = DEFAULT_KEYSTORE_PASSWORD;
    /**
     * Serves both as the key alias looked up in signData and as the keystore file name; it matches
     * the alias both spec builders set.
     */
    private String mKeystoreName = "alias";

    private File mKeystoreFile = null;
    private Context mContext = null;

    public Security (Context context)
    {
        mContext = context;
        mKeystoreFile = new File (mContext.getFilesDir (), mKeystoreName);
    }

    /**
     * Sign data.
     *
     * @param data Data to be signed.
     * @return Base 64 encoded Signature.
     *
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws SignatureException
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws IOException
     * @throws UnrecoverableEntryException
     */

    @TargetApi (Build.VERSION_CODES.JELLY_BEAN_MR2)
    public String signData(String data) throws KeyStoreException, UnrecoverableEntryException, NoSuchAlgorithmException, InvalidKeyException,
            SignatureException, IOException, CertificateException
    {

        // getBytes with no charset uses the platform default encoding.
        byte[] message = data.getBytes();

        Signature signature = null;

        KeyStore keyStore = null;
        keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An AndroidKeyStore instance must be loaded before use, and it takes no stream or
        // password.
        keyStore.load(null);
        KeyStore.Entry entry = null;
        // No protection parameter is passed; the private key is used through the keystore rather
        // than read out of it.
        entry = keyStore.getEntry(mKeystoreName, null);
        if (entry==null) {
            Log.w(TAG, "No key found under alias: " + mKeystoreName);
            Log.w(TAG, "Exiting signData()...");
            return null;
        }

        // A secret-key or certificate-only entry under the alias is logged and yields null, just
        // like a missing one.
        if (entry instanceof KeyStore.PrivateKeyEntry){

            signature = Signature.getInstance("SHA256withECDSA");

            signature.initSign(((KeyStore.PrivateKeyEntry) entry).getPrivateKey());

            signature.update(message);

            // The DEFAULT flag wraps lines and ends with a newline, unlike the NO_WRAP strings
            // produced by IdentityProvider.
            return Base64.encodeToString(signature.sign(), Base64.DEFAULT);
        } else {
            Log.w(TAG, "Not an instance of a PrivateKeyEntry");
            Log.w(TAG, "Exiting signData()...");
            return null;
        }
    }

    /**
     * @return KeyPairGeneratorSpec for a 256 bit EC key under the alias "alias"
     * @throws NoSuchAlgorithmException
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private KeyPairGeneratorSpec keyPropsToKeyPairGeneratorSpec() throws NoSuchAlgorithmException
    {
        return new KeyPairGeneratorSpec.Builder (mContext)
                .setAlias ("alias")
                .setKeySize (256)
                .setKeyType ("EC")
                .build ();
    }
    /**
     * Creates a KeyGenParameterSpec for a secp256r1 signing key to pass to the KeyPairGenerator
     * @return KeyGenParameterSpec for a 256 bit EC signing key with SHA-256 digest
     * @throws NoSuchAlgorithmException
     */
    @TargetApi(Build.VERSION_CODES.M)
    private KeyGenParameterSpec keyPropsToKeyPadirGeneratorSpec() throws NoSuchAlgorithmException {

        // Sign-only key on the secp256r1 curve limited to SHA-256, matching the SHA256withECDSA
        // algorithm signData uses.
        return new KeyGenParameterSpec.Builder("alias", KeyProperties.PURPOSE_SIGN)
                .setKeySize(256)
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256)
                .build();

    }
    /**
     * @return EC KeyPair generated in the Android key store
     */
    public KeyPair generateKeyPair() {


        KeyPairGenerator kpg = null;
        try {
            kpg = KeyPairGenerator.getInstance("EC", PROVIDER_ANDROID_KEY_STORE);
            // Uses the older KeyPairGeneratorSpec; generating under an alias that already exists
            // replaces that entry.
            kpg.initialize(keyPropsToKeyPairGeneratorSpec());

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return kpg.generateKeyPair();

    }

    /** Open the default key store, loading it from the keystore file if that exists. */
    private KeyStore createDefaultKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {

        // Created and loaded once; later calls return the cached store without rereading the file.
        if (mDefaultKeyStore == null)
        {

            mDefaultKeyStore = KeyStore.getInstance (CertStore.getDefaultType ());

            if (!mKeystoreFile.exists ())
            {
                // With no file yet, load(null) yields an empty in-memory store.
                mDefaultKeyStore.load (null);
            } else
            {
                FileInputStream fis = new FileInputStream (mKeystoreFile);
                mDefaultKeyStore.load (fis, mKeystorePassword);
            }
        }
        return mDefaultKeyStore;
    }

    private KeyStore createAndroidKeystore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException
    {
        if (mAndroidKeyStore == null)
        {
            mAndroidKeyStore = KeyStore.getInstance (PROVIDER_ANDROID_KEY_STORE);
        }
        // Loaded on every call, not only when first created.
        mAndroidKeyStore.load (null);
        return mAndroidKeyStore;
    }
}
