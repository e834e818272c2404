/*
 * Keeps one EC key pair for the app and exposes it as a Base64 public key, a short identity string
 * and message signatures. Both keys are stored as Base64 strings in the default SharedPreferences,
 * X.509 for the public key and PKCS#8 for the private key. getIdentity and getPublicKey lazily
 * load them, or generate and store a new pair when either is missing or cannot be decoded. sign
 * reads the private key field, which only that lazy load fills, so one of those getters must run
 * first on the same instance.
 */
package com.obvitor.tokensdk.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * Provide mobile app identity
 *   private and public key pair
 *   identity.
 */
public class IdentityProvider {

    private ECPrivateKey priv = null;
    private ECPublicKey pub = null;
    /**
     * Preference names; the retrieve methods use the same literal strings, so they read exactly
     * what the save methods wrote.
     */
    public static final String PRIV_KEY = "TokenPrivKey";
    public static final String PUB_KEY = "TokenPubKey";

    private Context context;
    public IdentityProvider(Context c)
    {
        context= c;
    }

    /**
     * Returns the 20 characters at indices 37 to 56 of the Base64 public key, the same slice
     * createNewIdentity checked for '/' and '+'.
     */
    public synchronized String getIdentity() {
        loadOrCreateKeys();
        String b64e = encodeB64(pub.getEncoded());
        return b64e.substring(37,57);
    }

    public synchronized String getPublicKey() {
        loadOrCreateKeys();
        String b64e = encodeB64(pub.getEncoded());
        return b64e;
    }

    private void loadOrCreateKeys() {
        if (pub==null||priv==null) {
            ECPublicKey p= retrievePublicKey();
            ECPrivateKey pr = retrievePrivateKey();

            // If either stored key is missing or fails to decode, a new pair is made and both
            // preference entries are overwritten, so an old half is never paired with a new one.
            if (pr!=null&&p!=null) {
                this.pub = p;
                this.priv = pr;
            }
            else {
                createNewIdentity();
                savePrivateKey();
                savePublicKey();
            }
        }
    }

    private void createNewIdentity() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(256, SecureRandom.getInstance("SHA1PRNG"));

            // Null only before the first pass, forcing at least one generation; each rejected pair
            // is overwritten in priv and pub, which end up holding the accepted one.
            String identity = null;
            // Regenerate until the identity part of the encoded key has no '/' or '+'
            while (identity == null || identity.contains("/") || identity.contains("+")) {
                KeyPair kp = g.generateKeyPair();
                priv = (ECPrivateKey) kp.getPrivate();
                pub = (ECPublicKey) kp.getPublic();
                String b64e = encodeB64(pub.getEncoded());
                identity = b64e.substring(37,57);
                if (!(identity == null || identity.contains("/") || identity.contains("+"))) {
                    System.out.println("Identity = " + identity);
                    System.out.println("Public key = " + b64e);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            // If EC or SHA1PRNG is unavailable, the fields keep their earlier values and the save
            // methods then write nothing, since they skip null keys.
            e.printStackTrace();
        }
    }

    public String sign(String message) throws Exception {
        // Signs the UTF-8 bytes of the message with SHA-1 ECDSA and returns the DER-encoded
        // signature as single-line Base64.
        Signature s = Signature.getInstance("SHA1withECDSA");
        s.initSign(this.priv);
        s.update(message.getBytes("UTF-8"));
        return encodeB64(s.sign());
    }

    private String encodeB64(byte[] b) {
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    private byte[] decodeB64(String s) {
        return Base64.decode(s, Base64.NO_WRAP);
    }

    private void savePublicKey() {
        if (pub!=null) {
            String k= encodeB64(pub.getEncoded());
            setString(PUB_KEY,k,context);
        }
    }

    private void savePrivateKey() {
        if (priv!=null) {
            String k= encodeB64(priv.getEncoded());
            setString(PRIV_KEY,k,context);
        }
    }

    /**
     * Set a value in shared preferences.
     *
     * @param key Key in shared preferences.
     * @param value Value to set.
     * @param context
     */

    private void setString(String key, String value, Context context) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }
    /**
     * Get a value in shared preferences.
     *
     * @param key Key in shared preferences.
     * @param context
     *
     * @return Preference value
     */
    private String getString(String key, Context context) {

        SharedPreferences settings =  PreferenceManager.getDefaultSharedPreferences(context);
        // The null default lets a missing entry reach the retrieve methods as null, which they
        // report as no key.
        return settings.getString(key,null);
    }

    public ECPublicKey retrievePublicKey() {
        try {
            String s = getString("TokenPubKey",context);
            if (s != null) {
                byte[] pk = decodeB64(s);
                KeyFactory kf = KeyFactory.getInstance("EC");
                return (ECPublicKey) kf.generatePublic(new X509EncodedKeySpec(pk));
            }
        } catch (Exception ex) {
        }
        // A missing entry or any decoding, key-spec or cast failure ends here with null, which
        // makes loadOrCreateKeys generate a fresh pair.
        return null;
    }

    public ECPrivateKey retrievePrivateKey() {
        try {
            String s = getString("TokenPrivKey",context);
            if (s != null) {
                byte[] pk = decodeB64(s);
                KeyFactory kf = KeyFactory.getInstance("EC");
                return (ECPrivateKey) kf.generatePrivate(new PKCS8EncodedKeySpec(pk));
            }
        } catch (Exception ex) {
        }
        return null;
    }
}
