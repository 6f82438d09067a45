// Stand-in for the Huawei AppGallery install-referrer API (ads-installreferrer), which the registry does not
// serve; the referral SDK calls it. No AppGallery store is on this device, so a connection always finishes with
// FEATURE_NOT_SUPPORTED and there is no referrer to read.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public final class InstallReferrerClient {
    /** The response code for a device without the store's referrer service. */
    public static final int FEATURE_NOT_SUPPORTED = 2;

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
    }

    public void endConnection() {
    }

    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("No install referrer service on this device");
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
