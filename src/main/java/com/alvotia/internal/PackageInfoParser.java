package com.alvotia.internal;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Bundle;

import java.security.MessageDigest;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Stateless parser that converts an Android {@link PackageInfo} into a
 * {@link PackageRecord}.
 */
public final class PackageInfoParser {

    /**
     * Converts the supplied {@link PackageInfo} into a {@link PackageRecord}.
     *
     * @param info         A {@link PackageInfo} instance.
     * @param sourceString The source identifier stored on the record.
     * @return A {@link PackageRecord} for the package.
     */
    public static PackageRecord fromPackageInfo(PackageInfo info, String sourceString) {

        // versionCode: use longVersionCode on API 28+, fall back to int versionCode on older APIs
        long versionCode;
        // getLongVersionCode packs versionCodeMajor into the upper 32 bits, so major 1 with
        // versionCode 5 gives 4294967301.
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2)) {
            versionCode = info.getLongVersionCode();
        } else {
            // On API < 28, PackageInfo.versionCode is a deprecated int field.
            @SuppressWarnings("deprecation")
            int legacyVersionCode = info.versionCode;
            // The int is sign-extended, so a negative legacy code stays negative after widening.
            versionCode = (long) legacyVersionCode;
        }

        // signatures: use signingInfo on API 28+, fall back to info.signatures on older APIs
        List<Signature> signingCertHistory = null;
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2)) {
            SigningInfo signingInfo = info.signingInfo;
            // With multiple signers the platform keeps no rotation history, so the current signer
            // set is used instead.
            if (signingInfo != null && signingInfo.hasMultipleSigners()) {
                Signature[] contentsSigners = signingInfo.getApkContentsSigners();
                signingCertHistory = contentsSigners != null ? ArraysKt.toList(contentsSigners) : null;
            } else if (signingInfo != null) {
                // The history runs from the original certificate to the current one, so after a
                // key rotation the fingerprints below are of the original signer.
                Signature[] history = signingInfo.getSigningCertificateHistory();
                signingCertHistory = history != null ? ArraysKt.toList(history) : null;
            }
        } else {
            // PackageInfo.signatures is deprecated in favor of signingInfo on API 28+.
            @SuppressWarnings("deprecation")
            Signature[] signingHistory = info.signatures;
            // A null array leaves the list null, while an empty array gives an empty list and
            // later null fingerprints.
            signingCertHistory = signingHistory != null ? ArraysKt.toList(signingHistory) : null;
        }

        ApplicationInfo appInfo = info.applicationInfo;

        // installation time
        long lastUpdateTime = info.lastUpdateTime;
        long firstInstallTime = info.firstInstallTime;

        // isSystemApp: the system flag must be set
        boolean isSystemApp = appInfo != null
                && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

        // services, receivers, permissions
        List<ServiceInfo> serviceList = null;
        // These arrays are filled only when the matching flags were passed to the package query;
        // otherwise the list stays null rather than empty.
        if (info.services != null) {
            serviceList = ArraysKt.toList(info.services);
        }

        List<ActivityInfo> receiverList = null;
        if (info.receivers != null) {
            receiverList = ArraysKt.toList(info.receivers);
        }

        List<String> permissionList = null;
        if (info.requestedPermissions != null) {
            permissionList = ArraysKt.toList(info.requestedPermissions);
        }

        // This is null only when applicationInfo is missing, and every appInfo-derived field below
        // follows the same rule.
        Integer targetSdk = appInfo != null ? appInfo.targetSdkVersion : null;

        String packageName = info.packageName;
        String versionName = info.versionName;
        Bundle metaData = appInfo != null ? appInfo.metaData : null;
        String sourceDir = appInfo != null ? appInfo.publicSourceDir : null;
        // This is zero when the application declares no icon.
        Integer iconResId = appInfo != null ? appInfo.icon : null;

        List<ActivityInfo> activityList = null;
        if (info.activities != null) {
            activityList = ArraysKt.toList(info.activities);
        }

        // Compute SHA-1 certificate fingerprint from the primary (first) certificate
        String sha1Fingerprint = null;
        // Both fingerprints read the same first certificate. Any failure, including an unavailable
        // algorithm, leaves only that one fingerprint null.
        if (signingCertHistory != null) {
            Signature primaryCert = (Signature) CollectionsKt.firstOrNull(signingCertHistory);

            if (primaryCert != null) {
                try {
                    byte[] certBytes = primaryCert.toByteArray();
                    // SHA-1 yields 20 bytes before encoding.
                    MessageDigest digest = MessageDigest.getInstance("SHA-1");
                    digest.update(certBytes);
                    byte[] sha1Bytes = digest.digest();
                    sha1Fingerprint = HexEncoder.encode(2, sha1Bytes);
                } catch (Throwable e) {
                    // Certificate digest unavailable for this signature -- leave sha1Fingerprint null
                }
            }
        }

        // Compute a second fingerprint of the primary (first) certificate with Digest
        String sha256Fingerprint = null;
        if (signingCertHistory != null) {
            Signature primaryCert = (Signature) CollectionsKt.firstOrNull(signingCertHistory);

            if (primaryCert != null) {
                try {
                    byte[] certBytes = primaryCert.toByteArray();
                    Digest digest = new Digest();
                    digest.update(certBytes);
                    byte[] sha256Bytes = digest.digest();
                    sha256Fingerprint = HexEncoder.encode(2, sha256Bytes);
                } catch (Throwable e) {
                    // Certificate digest unavailable for this signature -- leave sha256Fingerprint null
                }
            }
        }

        return new PackageRecord(
                versionCode,
                lastUpdateTime,
                firstInstallTime,
                isSystemApp,
                serviceList,
                receiverList,
                signingCertHistory,
                permissionList,
                targetSdk,
                packageName,
                versionName,
                metaData,
                sourceDir,
                iconResId,
                sourceString,
                activityList,
                sha1Fingerprint,
                sha256Fingerprint);
    }
}
