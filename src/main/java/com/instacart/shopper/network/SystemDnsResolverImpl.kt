/*
 * Resolves hostnames for OkHttp through the platform's InetAddress lookup, passing the addresses
 * through filterIpV4Maybe with the hostname.
 */
package com.instacart.shopper.network

import com.instacart.shopper.log.Codeowner_sharedshopper_networkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class SystemDnsResolverImpl : Dns {
  override fun lookup(hostname: String): List<InetAddress> {
    try {
      val inetAddresses = InetAddress.getAllByName(hostname)
      return inetAddresses.filterIpV4Maybe(hostname)
    } catch (e: UnknownHostException) {
      teamLogger().v("DNS system lookup failed due to unknown host: $hostname")
      // The UnknownHostException is rethrown after a verbose log, so OkHttp still sees the lookup
      // fail.
      throw e
    }
  }
}

// Logger of the code owner team, falling back to the default logger.
private fun teamLogger(): Logger {
  val team: Team? = Codeowner_sharedshopper_networkimpl.CODEOWNER
  return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}
