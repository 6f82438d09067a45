/*
 * Resolves host names for OkHttp by asking the system resolver first and, only when it reports an
 * unknown host, the xBill resolver. If both fail, time.google.com falls back to a fixed IPv4
 * address kept in shared state; other hosts get a VPN check for logging and then see the xBill
 * error. A remote experiment picks, on each call, whether that address is set up through a
 * double-checked lock or an atomic compare-and-set.
 */
package com.instacart.shopper.network

import android.net.NetworkCapabilities
import android.os.Build
import com.instacart.roulette.Features
import com.instacart.shopper.common.InitializationLock
import com.instacart.shopper.log.Codeowner_sharedshopper_networkimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import dagger.Lazy
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicReference

/**
 * Both resolvers come through dagger.Lazy, so each is created on its first get(), the xBill one
 * only after a system failure.
 */
internal class DnsImpl(
    private val system: Lazy<SystemDnsResolverImpl>,
    private val xBill: Lazy<XBillDnsResolverImpl>,
    private val vpnDetector: VpnDetectorImpl,
    private val roulette: NetworkRouletteImpl,
) : Dns {

    /**
     * Guards the one-time setup of trueTimeStaticIpAddress on the control path; isInitialized is
     * checked both outside and inside the synchronized block.
     */
    private val lock = InitializationLock()

    @Volatile
    private lateinit var trueTimeStaticIpAddress: InetAddress

    /**
     * Holds the fixed address on the non-control path; null until a lookup sets it.
     */
    private val trueTimeAddress = AtomicReference<InetAddress>()

    override fun lookup(hostname: String): List<InetAddress> {
        val experiment = Features.newExperiment("mp_shopper_dns_resolver_atomic")
        // Evaluated on every call, and each path fills and later reads only its own field.
        val isControlEnabled = roulette.client.evaluate(experiment) == "CONTROL"

        if (isControlEnabled) {
            if (!lock.isInitialized) {
                synchronized(lock) {
                    if (!lock.isInitialized) {
                        trueTimeStaticIpAddress =
                            InetAddress.getByName("216.239.35.4") // fixed IPv4 address for time.google.com
                        lock.isInitialized = true
                    }
                }
            }
        } else {
            // Runs for every host name, before any resolution, so the fallback value exists
            // whenever it is needed.
            if (trueTimeAddress.get() == null) {
                // check and set in separate operations, not 1 atomic check
                val trueTimeIp = InetAddress.getByName("216.239.35.4")
                // Exits once this thread's compare-and-set stores its value or another thread's
                // value is visible.
                while (!trueTimeAddress.compareAndSet(null, trueTimeIp)
                    && trueTimeAddress.get() == null
                    // do nothing while we wait for another thread to update the value
                ) {
                }
            }
        }

        // Team logger of the code owner, or the default logger when there is none
        fun logger(): Logger {
            val team = Codeowner_sharedshopper_networkimpl.CODEOWNER
            return if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
        }

        fun logError(message: String, throwable: Throwable? = null) {
            logger().e(
                message,
                LogValue("hostname", hostname),
                LogValue("sdk", Build.VERSION.SDK_INT.toString()),
                LogValue("throwable", throwable.toString()),
            )
        }
        fun logVerbose(message: String) {
            logger().v(message)
        }

        return try {
            // Go to the network to fetch the host name
            system.get().lookup(hostname)
        } catch (e: UnknownHostException) {
            logVerbose("DNS system lookup failed due to unknown host: $hostname")
            val xBillError: Throwable = try {
                // A successful xBill lookup returns straight out of lookup; only failures become
                // xBillError.
                return xBill.get().lookup(hostname)
            } catch (e: UnknownHostException) {
                logVerbose("DNS xBill lookup failed due to unknown host: $hostname")
                e
            } catch (t: Throwable) {
                logError("DNS xBill lookup failed due to throwable", t)
                t
            }
            // Example: both resolvers fail for time.google.com, so the caller gets a one-element
            // list with the fixed address instead of an exception.
            if (hostname == "time.google.com") {
                listOf(if (isControlEnabled) {
                    trueTimeStaticIpAddress
                } else {
                    trueTimeAddress.get()
                })
            } else {
                val connectivityManager = vpnDetector.connectivityManager
                val currentNetwork = connectivityManager.activeNetwork
                val hasVpnCapability =
                    currentNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                        ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

                if (hasVpnCapability == true) {
                    logVerbose("Shopper is using a VPN!")
                }

                // Rethrows whatever xBill threw, which need not be UnknownHostException; other
                // exceptions from the system resolver are not caught above and reach the caller
                // directly.
                throw xBillError
            }
        }
    }
}
