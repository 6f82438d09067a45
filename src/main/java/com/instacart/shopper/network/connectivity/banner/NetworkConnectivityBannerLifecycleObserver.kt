/*
 * Ties a connectivity-banner view model to an activity's lifecycle and carries out the side
 * effects it emits. On create, it subscribes to the view model's effects on the main thread and
 * then asks the view model to start observing connectivity, using the activity's class name as the
 * analytics screen name. An effect either opens the connection sheet or tries to join a retailer
 * Wi-Fi network, asking for the two Wi-Fi permissions first if they are missing. The host must
 * pass the permission result to onRequestPermissionsResult so the flow can go on.
 */
package com.instacart.shopper.network.connectivity.banner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.log.Codeowner_sharedshopper_network_connectivity_bannerpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class NetworkConnectivityBannerLifecycleObserver(
    private val activity: ComponentActivity,
    private val analyticsApi: AnalyticsApi,
    networkConnectivityBannerVMFactory: ISViewModelFactory<NetworkConnectivityBannerVM>,
    wifiSuggester: WifiSuggester
) : DefaultLifecycleObserver, ViewModelStoreOwner {

    /**
     * Borrowing the activity's store scopes the view model below to the activity, not to this
     * observer instance.
     */
    override val viewModelStore: ViewModelStore
        get() = activity.viewModelStore

    /**
     * Resolved lazily through the delegate from this owner's store with the given factory, so the
     * first access creates the view model or reuses the stored one.
     */
    val vm: NetworkConnectivityBannerVM by ViewModelDelegate<NetworkConnectivityBannerLifecycleObserver, NetworkConnectivityBannerVM>(
        NetworkConnectivityBannerVM::class.java,
        { networkConnectivityBannerVMFactory },
        false
    )

    override fun onCreate(owner: LifecycleOwner) {
        // A fresh composite is made on each onCreate, and the line below ties it to the activity.
        val disposable = CompositeDisposable()
        // Clears the subscriptions once the activity reaches ON_DESTROY
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, disposable)

        // Effects are handled on the main thread because they touch the Wi-Fi manager and open UI.
        // With Rx, an error ends the stream, so after an error is logged no later effects are
        // handled.
        vm.viewEffects.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { e ->
                    val team: Team? = Codeowner_sharedshopper_network_connectivity_bannerpublic.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.tag("Retailer Wifi").e(e)
                },
                onNext = this::trigger
            )
            .addTo(disposable)

        // Sent after subscribing, so effects produced as a result of this event reach trigger.
        vm.processInput(
            NetworkConnectivityEvent.ObserverNetworkConnectivity(
                bannerConfig = NetworkConnectivityBannerConfig(
                    null,
                    analytics = Analytics(screenName = activity::class.java.simpleName)
                )
            )
        )
    }

    /**
     * The host activity must forward its permission callback here, and any request code other than
     * REQ_CODE is ignored.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == REQ_CODE) {
            // An empty grantResults array counts as all granted. For example, [GRANTED, DENIED]
            // gives false and opens the sheet instead.
            var allGrant = true
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGrant = false
                    break
                }
            }
            if (allGrant) {
                // Restarts from the chevron-click event rather than retrying the connection in
                // place.
                vm.processInput(NetworkConnectivityEvent.NoNetworkChevronClicked())
            } else {
                openNetworkConnectionBannerSheet(
                    context = activity,
                    analytics = analyticsApi
                )
            }
        }
    }

    private fun trigger(effect: NetworkConnectivityEffect) {
        when (effect) {
            is NetworkConnectivityEffect.ConnectToRetailerWifi -> {
                val ssid = effect.ssid
                // The success and failure callbacks are shared by both platform branches below.
                val onConnected = { vm.processInput(NetworkConnectivityEvent.ConnectWifiSuccessfully()) }
                val onFailed = {
                    openNetworkConnectionBannerSheet(
                        context = activity,
                        analytics = analyticsApi
                    )
                    vm.processInput(NetworkConnectivityEvent.FailedToConnectWifi())
                }
                // Both Wi-Fi permissions are needed. If either is missing, the method returns
                // without calling either callback, and the flow resumes through
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE),
                        REQ_CODE
                    )
                    return
                }
                val password = effect.password
                val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // Android 10 and above use network suggestions, so success here means the
                // suggestion was accepted, not that the device joined the network.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // With no password, the suggestion is built without a passphrase, so it
                    // describes an open network.
                    val builder = WifiNetworkSuggestion.Builder().setSsid(ssid)
                    if (password != null) {
                        builder.setWpa2Passphrase(password)
                    }
                    val suggestion = builder.build()
                    // Drops an earlier suggestion for the same network before adding it again
                    wifiManager.removeNetworkSuggestions(listOf(suggestion))
                    if (wifiManager.addNetworkSuggestions(listOf(suggestion)) == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
                        onConnected()
                    } else {
                        onFailed()
                    }
                } else {
                    // Older releases use the legacy configuration path: enable Wi-Fi, add the
                    // network, then force a switch to it.
                    if (!wifiManager.isWifiEnabled) {
                        wifiManager.setWifiEnabled(true)
                    }
                    val configuration = WifiConfiguration()
                    // WifiConfiguration expects the SSID and the passphrase wrapped in double
                    // quotes, so an SSID of Store is stored as "Store" with the quotes included.
                    configuration.SSID = "\"$ssid\""
                    if (password != null) {
                        configuration.preSharedKey = "\"$password\""
                    }
                    val networkId = wifiManager.addNetwork(configuration)
                    wifiManager.disconnect()
                    wifiManager.enableNetwork(networkId, true)
                    // reconnect only reports whether the request was accepted, not whether the
                    // network was joined.
                    if (wifiManager.reconnect()) {
                        onConnected()
                    } else {
                        onFailed()
                    }
                }
            }

            is NetworkConnectivityEffect.ShowWifiSuggestionSheet ->
                openNetworkConnectionBannerSheet(
                    context = activity,
                    analytics = analyticsApi
                )
        }
    }

    companion object {
        /**
         * Links the permission request in trigger to the check in onRequestPermissionsResult, so
         * both places must use the same value.
         */
        private const val REQ_CODE = 123
    }
}
