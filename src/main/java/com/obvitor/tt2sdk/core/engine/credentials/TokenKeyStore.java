/*
 * Keeps one EC key pair per app in the default SharedPreferences as Base64 text, and generates and
 * saves a new pair the first time either key is missing or cannot be read. getIdentity and
 * getEncodedPublicKey load the keys lazily through ensureKeysLoaded while holding the object lock.
 * sign reads the privateKey field directly, so one of those getters has to run first;
 * TokenRequester.signRequest makes sure of this by asking for the public key before it signs. The
 * identity is a 20-character slice of the Base64 public key.
 */
package com.obvitor.tt2sdk.core.engine.credentials;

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

import lombok.SneakyThrows;

public class TokenKeyStore {

  public static final String PUB_KEY_PREF = "TokenPubKey";
  public static final String PRIV_KEY_PREF = "TokenPrivKey";
  private ECPrivateKey privateKey = null;
  private ECPublicKey publicKey = null;
  private Context context;

  public TokenKeyStore(Context context) {
    this.context = context;
  }

  /**
   * Each rejected attempt overwrites both fields, so the pair left behind is the one that passed
   * the check; if NoSuchAlgorithmException is thrown, the fields keep their old values, and the
   * save methods skip null keys.
   */
  private void generateKeyPair() {
    try {
      KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");

      kpg.initialize(256, SecureRandom.getInstance("SHA1PRNG"));

      // Regenerate until the identity part of the encoded key has no '/' or '+'
      while (true) {
        KeyPair keyPair = kpg.generateKeyPair();

        privateKey = (ECPrivateKey) keyPair.getPrivate();
        publicKey = (ECPublicKey) keyPair.getPublic();

        // Flag 2 is Base64.NO_WRAP, so this string matches the one that getIdentity slices later.
        String pubKeyStr = Base64.encodeToString(publicKey.getEncoded(), 2);
        String str = pubKeyStr.substring(37, 57);

        if (!str.contains("/") && !str.contains("+")) {
          System.out.println("Identity = " + str);
          System.out.println("Public key = " + pubKeyStr);
          break;
        }
      }
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
  }

  /**
   * Cached keys are used first; otherwise both are read from preferences, and if either is missing
   * or fails to parse, both are replaced together, so the stored public and private keys always
   * belong to one pair.
   */
  private void ensureKeysLoaded() {
    if (publicKey != null && privateKey != null) {
      return;
    }

    //Try to load keys
    ECPublicKey pub = loadPublicKey();
    ECPrivateKey priv = loadPrivateKey();

    //If we failed, generate new ones and save them
    if (priv == null || pub == null) {
      generateKeyPair();
      savePrivateKey();
      savePublicKey();
    } else {
      //update loaded keys
      publicKey = pub;
      privateKey = priv;
    }
  }

  private void savePrivateKey() {
    if (privateKey != null) {
      savePreference(PRIV_KEY_PREF, Base64.encodeToString(privateKey.getEncoded(), Base64.NO_WRAP),
          context);
    }
  }

  private void savePublicKey() {
    if (publicKey != null) {
      savePreference(PUB_KEY_PREF, Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP),
          context);
    }
  }

  /**
   * Returns characters 37 to 56, twenty in all, of the NO_WRAP Base64 public key; for keys
   * generated here, the loop guarantees this slice contains no '/' or '+'.
   */
  public synchronized String getIdentity() {
    ensureKeysLoaded();
    return Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP).substring(37, 57);
  }

  public synchronized String getEncodedPublicKey() {
    ensureKeysLoaded();
    return Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP);
  }


  /**
   * Returns null when no key is stored or when decoding or parsing throws, and ensureKeysLoaded
   * takes that as the signal to regenerate.
   */
  public ECPrivateKey loadPrivateKey() {
    try {
      ECPrivateKey privateKey = null;
      KeyFactory keyFactory = null;
      String encodedKey = loadPreference(PRIV_KEY_PREF, context);
      if (encodedKey != null) {
        byte[] raw = Base64.decode(encodedKey, Base64.NO_WRAP);
        keyFactory = KeyFactory.getInstance("EC");
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(raw);
        privateKey = (ECPrivateKey) keyFactory.generatePrivate(spec);
      }
      return privateKey;
    } catch (Exception e) {
    }
    return null;
  }


  public ECPublicKey loadPublicKey() {
    try {
      KeyFactory keyFactory = null;
      ECPublicKey publicKey = null;
      String encodedKey = loadPreference(PUB_KEY_PREF, context);
      if (encodedKey != null) {
        byte[] raw = Base64.decode(encodedKey, Base64.NO_WRAP);
        keyFactory = KeyFactory.getInstance("EC");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(raw);
        publicKey = (ECPublicKey) keyFactory.generatePublic(keySpec);
      }
      return publicKey;
    } catch (Exception e) {
    }
    return null;
  }

  @SneakyThrows
  public String sign(String data) {
    Signature sig = Signature.getInstance("SHA1withECDSA");
    sig.initSign(privateKey);
    sig.update(data.getBytes("UTF-8"));

    byte[] signature = sig.sign();

    String signatureStr = Base64.encodeToString(signature, 2);
    return signatureStr;
  }

  private void savePreference(String key, String value, Context ctx) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, value);
    // commit writes synchronously, so the key is stored before this method returns.
    editor.commit();
  }

  private String loadPreference(String key, Context ctx) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

    String value = prefs.getString(key, null);
    return value;
  }
}
