/*
 * Keeps a list of classpath paths and two caches built lazily from it: the parsed certificates,
 * and an SSL socket factory whose trust store holds them. Adding a path, clearCache and
 * onCertificateError drop both caches, so the next call rebuilds from all paths. Every read or
 * change of the list and the caches happens under the instance lock.
 */
package com.obvitor.tt2sdk.support;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * CA certificates read from the classpath (PEM or DER), and the socket factory that trusts them.
 * A path that is not on the classpath adds nothing.
 */
public class CertificateStore {

    /**
     * Insertion order is kept and duplicates are allowed, so a path added twice loads its
     * certificates twice.
     */
    private final List<String> paths = new ArrayList<>();
    private List<Certificate> certificates;
    private SSLSocketFactory socketFactory;

    public synchronized void addCertificate(String classpathPath) {
        paths.add(classpathPath);
        certificates = null;
        socketFactory = null;
    }

    public synchronized List<Certificate> getCertificates() {
        if (certificates == null) {
            certificates = new ArrayList<>();
            try {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                for (String path : paths) {
                    ClassLoader loader = CertificateStore.class.getClassLoader();
                    // With no class loader the stream is null and the path is skipped, as it is
                    // for a missing resource; try-with-resources accepts a null resource.
                    try (InputStream in = loader == null ? null : loader.getResourceAsStream(path)) {
                        if (in != null) {
                            Collection<? extends Certificate> read = factory.generateCertificates(in);
                            certificates.addAll(read);
                        }
                    }
                }
            } catch (Exception e) {
                // One failing path empties the whole list, and that empty list stays cached until
                // a path is added or the cache is cleared.
                certificates.clear();
            }
        }
        return certificates;
    }

    public List<Certificate> getCustomCertificates() {
        return getCertificates();
    }

    /**
     * A socket factory trusting exactly the stored certificates, or null when it cannot be made.
     */
    public synchronized SSLSocketFactory createSocketFactory() {
        if (socketFactory == null) {
            try {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null stream creates an empty key store, which must be initialized
                // before entries can be set.
                keyStore.load(null, null);
                int i = 0;
                for (Certificate certificate : getCertificates()) {
                    keyStore.setCertificateEntry("ca" + i++, certificate);
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, tmf.getTrustManagers(), null);
                socketFactory = context.getSocketFactory();
            } catch (Exception e) {
                // A failed build stores null, so the next call tries again, unlike
                // getCertificates, which keeps its result.
                socketFactory = null;
            }
        }
        return socketFactory;
    }

    public synchronized void clearCache() {
        certificates = null;
        socketFactory = null;
    }

    public void onCertificateError() {
        clearCache();
    }
}
