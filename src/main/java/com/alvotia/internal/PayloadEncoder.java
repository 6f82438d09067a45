/*
 * Builds the request parameters for a report body, including a keyed hash over that body.
 * encodePayload formats the current time with a registry date pattern and time zone, reads the
 * device fields, and joins them with a fixed build number into one string. A KeyMaterial is keyed
 * with a 32-byte prefix followed by 32 bytes sampled from the report. Its digest then takes the
 * report, the joined string and a 16-byte sample of that string. The masked derived key followed
 * by that inner digest is hashed once more, and the encoded result is returned with the plain
 * fields in a ten-entry map.
 */
package com.alvotia.internal;


import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PayloadEncoder {
    public final DeviceInfoSource deviceInfo;

    public PayloadEncoder(ContextHolder config, DeviceInfoSource deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public final Map encodePayload(byte[] jsonReportBytes) {
        DeviceInfo deviceInfo = this.deviceInfo.getDeviceInfo();
        DateFormat format = new SimpleDateFormat((String) LazyRegistry.DATE_PATTERN.getValue(), Locale.US);
        format.setTimeZone(TimeZone.getTimeZone((String) LazyRegistry.TIME_ZONE_ID.getValue()));
        String timestamp = format.format(new Date(System.currentTimeMillis()));
        String appId = deviceInfo.appId;
        String deviceId = deviceInfo.deviceId;
        String sdkVersion = String.valueOf(deviceInfo.sdkVersion);
        String bundleId = deviceInfo.bundleId;
        String tenantId = deviceInfo.tenantId;
        String buildNumber = String.valueOf(70701);
        String charsetName = (String) LazyRegistry.CHARSET_NAME.getValue();
        byte[] keyPrefix = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Takes 32 bytes of the report, at length / 2 down to length / 33.
        byte[] reportSample;
        // Example: a 10-byte report samples indices 5, 3, 2, 2, 1, 1, 1, 1, 1, then 0 for all the
        // rest, so short reports repeat bytes. An empty report skips sampling, so no index into an
        // empty array is attempted.
        if (jsonReportBytes.length != 0) {
            reportSample = new byte[32];
            for (int i = 2; i <= 33; i++) {
                reportSample[i - 2] = jsonReportBytes[jsonReportBytes.length / i];
            }
        } else {
            reportSample = new byte[0];
        }
        // keyBytes is the 32-byte prefix followed by the sample. That makes 64 bytes for any
        // non-empty report and 32 for an empty one.
        byte[] keyBytes = Arrays.copyOf(keyPrefix, 0 + 32 + reportSample.length);
        System.arraycopy(reportSample, 0, keyBytes, 32, reportSample.length);
        // Clears the local prefix array after the copy; keyBytes is a separate array made by
        // Arrays.copyOf.
        Arrays.fill(keyPrefix, (byte) 0);
        KeyMaterial keyMaterial = new KeyMaterial(keyBytes);
        String signedText = new StringBuilder().append(timestamp).append(appId).append(deviceId).append(sdkVersion)
                .append(bundleId).append(tenantId).append(buildNumber).toString();
        keyMaterial.digest.update(jsonReportBytes.length, jsonReportBytes);
        byte[] textBytes = signedText.getBytes(Charset.forName(charsetName));
        keyMaterial.digest.feed(textBytes);
        byte[] sampledTextBytes = signedText.getBytes(Charset.forName(charsetName));
        // Takes 16 bytes of the text, at length / 2 down to length / 17.
        byte[] textSample;
        // Example: a 40-byte text samples indices 20, 13, 10, 8, 6, 5, 5, 4, 4, 3, 3, 3, 2, 2, 2,
        // 2.
        if (sampledTextBytes.length != 0) {
            textSample = new byte[16];
            for (int i = 2; i <= 17; i++) {
                textSample[i - 2] = sampledTextBytes[sampledTextBytes.length / i];
            }
        } else {
            textSample = new byte[0];
        }
        keyMaterial.digest.update(textSample.length, textSample);
        Pair[] pairs = new Pair[10];
        Digest digest = new Digest();
        byte[] derivedKey = KeyMaterial.deriveKey(keyMaterial.key);
        byte[] maskedKey = ByteOps.xorBytes(KeyMaterial.MASK, derivedKey);
        byte[] innerDigest = keyMaterial.digest.digest();
        int maskedLength = maskedKey.length;
        // The outer input is the masked key followed by exactly 32 bytes of the inner digest, so
        // digest() must return at least 32 bytes for the copy to succeed.
        int totalLength = maskedLength + 32;
        byte[] outerInput = new byte[totalLength];
        System.arraycopy(maskedKey, 0, outerInput, 0, maskedLength);
        System.arraycopy(innerDigest, 0, outerInput, maskedLength, 32);
        digest.update(totalLength, outerInput);
        // The first parameter carries the outer hash, passed through TextEncoder.encode with the
        // argument 3. The type "3" and format "4" are fixed strings.
        pairs[0] = new Pair((String) LazyRegistry.PARAM_VERSION.getValue(), TextEncoder.encode(3, digest.digest()));
        pairs[1] = new Pair((String) LazyRegistry.PARAM_TYPE.getValue(), "3");
        pairs[2] = new Pair((String) LazyRegistry.PARAM_FORMAT.getValue(), "4");
        pairs[3] = new Pair((String) LazyRegistry.PARAM_TIMESTAMP.getValue(), timestamp);
        pairs[4] = new Pair((String) LazyRegistry.PARAM_APP_ID.getValue(), appId);
        pairs[5] = new Pair((String) LazyRegistry.PARAM_DEVICE_ID.getValue(), deviceId);
        pairs[6] = new Pair((String) LazyRegistry.PARAM_SDK_VERSION.getValue(), sdkVersion);
        pairs[7] = new Pair((String) LazyRegistry.PARAM_BUNDLE_ID.getValue(), bundleId);
        pairs[8] = new Pair((String) LazyRegistry.PARAM_TENANT_ID.getValue(), tenantId);
        pairs[9] = new Pair((String) LazyRegistry.PARAM_REQUEST_ID.getValue(), buildNumber);
        // All keys come from LazyRegistry. mapOf keeps the later pair if two keys are equal, so
        // registry keys must be distinct for all ten entries to appear.
        return MapsKt.mapOf(pairs);
    }
}
