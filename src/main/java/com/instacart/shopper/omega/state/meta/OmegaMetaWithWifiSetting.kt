/*
 * Optional Wi-Fi setting attached to the metadata, null when not present.
 */
package com.instacart.shopper.omega.state.meta

interface OmegaMetaWithWifiSetting {
    val wifiSetting: WifiSetting?
}
