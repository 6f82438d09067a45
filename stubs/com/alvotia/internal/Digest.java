// Stand-in for the device-signal SDK's SHA-256 digest, as its payload signing, certificate
// fingerprints and RSA-OAEP padding use it.
package com.alvotia.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Digest {
    private final MessageDigest digest;

    public Digest() {
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void update(byte[] data) {
        digest.update(data);
    }

    /** Adds the first length bytes of data. */
    public void update(int length, byte[] data) {
        digest.update(data, 0, length);
    }

    public byte[] digest() {
        return digest.digest();
    }

    public void reset() {
        digest.reset();
    }
}
