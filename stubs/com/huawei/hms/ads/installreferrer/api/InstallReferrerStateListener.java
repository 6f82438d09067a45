// Stand-in for the Huawei AppGallery install-referrer API (ads-installreferrer), which the registry does not
// serve; the referral SDK calls it. No AppGallery store is on this device.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
