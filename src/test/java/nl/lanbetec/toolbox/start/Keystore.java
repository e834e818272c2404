/*
 * Registers a JCA provider named AndroidKeyStore whose key store and AES key generator share two
 * static maps, one from alias to key and one from alias to creation date. Generating a key with a
 * KeyGenParameterSpec stores it under the spec's alias, and the store reads, lists and deletes
 * through the same maps, so a key made with KeyGenerator is found through KeyStore. Because the
 * maps are static, keys outlive every Store and Generator instance and stay for the whole JVM.
 */
package nl.lanbetec.toolbox.start;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The phone's Android keystore, as apps reach it through JCA: the provider "AndroidKeyStore" with
 * its key store and its AES key generator (given a KeyGenParameterSpec). The device keeps a key
 * under its alias for the whole run, across the app's process restarts.
 */
public final class Keystore extends Provider {
    /**
     * Concurrent maps, so several threads can read and write keys at once; a null alias or key
     * makes put throw NullPointerException.
     */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();
    /**
     * Written together with KEYS by keep and removed together with it in engineDeleteEntry.
     */
    private static final Map<String, Date> CREATED = new ConcurrentHashMap<>();

    private Keystore() {
        super("AndroidKeyStore", "1.0", "the device's key store");
        // JCA creates Store and Generator from these class names by reflection, so both must stay
        // public with their public no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Puts the device's key store among the security providers, as the phone has it from its start. */
    static void install() {
        // The provider is added only when none of that name exists, so later calls keep this one
        // and its keys.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new Keystore());
    }

    /**
     * A second key under an alias replaces the first and renews its date.
     */
    private static void keep(String alias, SecretKey key) {
        KEYS.put(alias, key);
        CREATED.put(alias, new Date());
    }

    /** The key store: the device's secret keys by alias. */
    public static final class Store extends KeyStoreSpi {
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            SecretKey key = KEYS.get(alias);
            // An unknown alias gives null, not an exception.
            return key == null ? null : new KeyStore.SecretKeyEntry(key);
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Only secret keys are kept, so there is never a certificate.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return CREATED.get(alias);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // The password and chain are ignored; a key that is not a SecretKey makes the cast
            // throw ClassCastException.
            keep(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded keys");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("certificates");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
            CREATED.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Enumerates the live key set, so aliases added or removed meanwhile may or may not
            // show up.
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry kept is a key entry.
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the device's key store is not written out");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // the device's keys are there already
        }
    }

    /** The AES key generator: a new key of the spec's size (128 bits unless given), kept under its alias. */
    public static final class Generator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any other kind of spec throws ClassCastException here; engineGenerateKey needs this
            // init first, since spec is null before it.
            spec = (KeyGenParameterSpec) params;
            // A null random is replaced by a new SecureRandom.
            this.random = random != null ? random : new SecureRandom();
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // The spec's key size is in bits, and a size that is not positive counts as 128: a
            // size of 256 gives 32 bytes, an unset one gives 16.
            byte[] bytes = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 128) / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Kept under the spec's alias before the key is returned, replacing any earlier key
            // there.
            keep(spec.getKeystoreAlias(), key);
            return key;
        }
    }
}
