/*
 * Intermediate outcomes the banner view model produces, covering connectivity changes, sheet
 * visibility, banner hiding, connection progress and effects to forward.
 */
package com.instacart.shopper.network.connectivity.banner

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class NetworkConnectivityResult : MviResult() {
    class NetworkConnectionIsBack : NetworkConnectivityResult()
    data class NoNetworkConnection(val ssid: String?) : NetworkConnectivityResult()
    data class Modal(val sheetDelegate: SheetDelegate?) : NetworkConnectivityResult()
    class HideConnectivityBanner : NetworkConnectivityResult()
    /**
     * Wraps an effect so it can travel through the result stream before reaching the observer.
     */
    class Effect(val effect: NetworkConnectivityEffect): NetworkConnectivityResult()
    class ConnectingNetwork : NetworkConnectivityResult()
}
