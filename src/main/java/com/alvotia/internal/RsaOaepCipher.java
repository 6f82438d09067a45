package com.alvotia.internal;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;

public final class RsaOaepCipher {
    public final SecureRandom random;
    public final BigInteger modulus;
    public final BigInteger exponent;

    public RsaOaepCipher(BigInteger modulus, BigInteger exponent) {
        this.modulus = modulus;
        this.exponent = exponent;
        this.random = new SecureRandom();
    }

    // OAEP padding with a 32-byte digest and an empty label, then raw RSA.
    public final byte[] encrypt(byte[] plaintext) {
        int keyBits = this.modulus.bitLength();
        int maxMessageBytes = ((keyBits + 7) >>> 3) - 66;

        if (plaintext.length > maxMessageBytes)
            throw new SecurityException();

        byte[] empty = new byte[0];
        Digest md = new Digest();

        md.update(0, empty);
        byte[] labelHash = md.digest();

        md.reset();

        byte[] seed = new byte[32];

        int totalLen = (keyBits + 7) >>> 3;
        byte[] db = new byte[totalLen - 33];

        System.arraycopy(labelHash, 0, db, 0, 32);

        int paddingIdx = db.length - plaintext.length - 1;
        db[paddingIdx] = 1;

        System.arraycopy(plaintext, 0, db, paddingIdx + 1, plaintext.length);

        int seedIdx = 0;
        int remaining = 32;

        // The seed is filled with non-zero random bytes only.
        while (remaining > 0) {
            int cap = remaining + 4;
            byte[] chunk = new byte[cap];

            this.random.nextBytes(chunk);

            for (int i = 0; i < chunk.length && remaining > 0; i++) {
                if (chunk[i] == 0) continue;

                seed[seedIdx++] = chunk[i];
                remaining--;
            }
        }

        maskXor(db, md, seed);
        maskXor(seed, md, db);

        byte[] packed = new byte[totalLen];

        System.arraycopy(seed, 0, packed, 1, 32);
        System.arraycopy(db, 0, packed, 33, db.length);

        int outLen = (keyBits + 7) >>> 3;
        BigInteger message = new BigInteger(1, packed);
        BigInteger ciphertext = message.modPow(this.exponent, this.modulus);

        return toFixedLength(ciphertext, outLen);
    }

    public static byte[] toFixedLength(BigInteger value, int length) {
        byte[] raw = value.toByteArray();

        if (raw.length == length) {
            return raw;
        }

        if (raw.length == length + 1 && raw[0] == 0) {
            byte[] trimmed = new byte[length];

            System.arraycopy(raw, 1, trimmed, 0, length);

            Arrays.fill(raw, (byte) 0);

            return trimmed;
        }

        byte[] padded = new byte[length];

        System.arraycopy(raw, 0, padded, length - raw.length, raw.length);

        Arrays.fill(raw, (byte) 0);

        return padded;
    }

    // Mask generation: XORs the target with digest(seed || counter) blocks.
    public static void maskXor(byte[] target, Digest digest, byte[] seed) {
        byte[] counter = new byte[4];
        int offset = 0;

        while (offset < target.length) {
            digest.update(seed);
            digest.update(4, counter);

            byte[] block = digest.digest();
            digest.reset();

            int blockIdx = 0;

            while (blockIdx < 32 && offset < target.length) {
                target[offset] = (byte) (target[offset] ^ block[blockIdx]);

                offset++;
                blockIdx++;
            }

            if (++counter[3] != 0 ||
                    ++counter[2] != 0 ||
                    ++counter[1] != 0
            ) {
                continue;
            }

            counter[0]++;
        }
    }
}
