package com.obvitor.tt2sdk.codec;

import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Encodes ASN.1 messages through the supplied IEncoder.
 */
public class Asn1Encoder<T extends Asn1Type> implements Encoder<T> {

    private final IEncoder encoder;

    protected Asn1Encoder(IEncoder encoder) {
        if (encoder == null) {
            throw new NullPointerException("encoder must not be null");
        }
        this.encoder = encoder;
    }

    @Override
    public byte[] encode(T message) {
        try {
            // The encoder fills its own buffer first, so getData is read only after encode
            // returns.
            encoder.encode(message);
            return encoder.getData();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // IEncoder.encode throws its Asn1Exception without declaring it.
            // EncodingException is checked but leaves encode undeclared, so callers can only catch
            // it as Exception.
            throw sneakyThrow(new EncodingException("An error occurred while encoding an Asn1Type message structure to byte buffer", e));
        }
    }

    // Rethrows the checked exception without declaring it in the signature
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
