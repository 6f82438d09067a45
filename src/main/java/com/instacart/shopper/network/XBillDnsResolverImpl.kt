package com.instacart.shopper.network

import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.common.InitializationLock
import com.instacart.shopper.log.Codeowner_sharedshopper_networkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import java.net.InetAddress
import java.net.UnknownHostException
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Dns
import org.xbill.DNS.Address
import org.xbill.DNS.ExtendedResolver
import org.xbill.DNS.Lookup
import org.xbill.DNS.Resolver
import org.xbill.DNS.SimpleResolver

/**
 * roulette.client must be a RouletteClient, or every lookup throws ClassCastException.
 */
internal class XBillDnsResolverImpl(private val roulette: NetworkRouletteImpl) : Dns {
  companion object {
    // The resolvers are the process's (dnsjava's default), so they are configured once a process:
    // configured again (by the next graph's resolver), they would wrap the ones set before, one level
    // deeper each time.
    private val lock: InitializationLock = InitializationLock()
    private val initialized: AtomicReference<Boolean> = AtomicReference<Boolean>(false)

    fun configureResolvers() {
      // If this fails, filterNotNull leaves only the fixed servers in the list.
      val default: Resolver? = try {
        Lookup.getDefaultResolver()
      } catch (e: Exception) {
        teamLogger().v(e, "Failed to get default resolver")
        null
      }

      val resolver = ExtendedResolver(
        listOf(
          default,
          SimpleResolver("8.8.8.8"),
          SimpleResolver("8.8.4.4"),
          SimpleResolver("205.251.198.30"),
          SimpleResolver("1.1.1.1"),
        ).filterNotNull().toTypedArray()
      ).apply {
        setTimeout(Duration.ofSeconds(60))
      }

      // If setting fails, lookups keep using the previous default resolver.
      try {
        Lookup.setDefaultResolver(resolver)
      } catch (e: Exception) {
        teamLogger().v(e, "Failed to set default resolver")
      }
    }
  }

  override fun lookup(hostname: String): List<InetAddress> {
    // Any variant other than CONTROL selects the compareAndSet path; CONTROL uses the lock.
    val isLoggingEnabled: Boolean =
      (roulette.client as RouletteClient).evaluate(Features.newExperiment("mp_shopper_dns_resolver_atomic")) != "CONTROL"

    if (isLoggingEnabled) {
      val expected = false
      var isInit = false
      // Only the caller whose compareAndSet flips false to true configures. The flag never resets,
      // so this runs once per process.
      do {
        isInit = initialized.compareAndSet(expected, true)
        if (isInit) {
          configureResolvers()
        }
      } while (initialized.get() == expected && !isInit)
    } else {
      // Checked outside the lock to skip synchronizing after setup, and again inside so only one
      // thread configures.
      if (!lock.isInitialized) {
        synchronized(lock) {
          if (!lock.isInitialized) {
            configureResolvers()
            // Set only after configureResolvers returns, so an exception leaves it unset and the
            // next lookup retries.
            lock.isInitialized = true
          }
        }
      }
    }

    try {
      // Resolves through the dnsjava default resolver installed by configureResolvers.
      val inetAddresses = Address.getAllByName(hostname)
      return inetAddresses.filterIpV4Maybe(hostname)
    } catch (e: UnknownHostException) {
      teamLogger().v("DNS library lookup failed due to unknown host: $hostname")
      // Rethrown so the caller still receives the UnknownHostException.
      throw e
    }
  }
}

// Logger of the code owner team, falling back to the default logger.
private fun teamLogger(): Logger {
  val team: Team? = Codeowner_sharedshopper_networkimpl.CODEOWNER
  return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}
