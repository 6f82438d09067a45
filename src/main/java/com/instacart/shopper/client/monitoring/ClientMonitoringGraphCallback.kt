/*
 * When the dependency graph is torn down, this writes a debug message and then calls shutdown on
 * the initializer. The message goes through the team logger if a code owner is set, or through the
 * default logger otherwise. Since this class calls get() on the lazy initializer nowhere else, the
 * initializer is first resolved here.
 */
package com.instacart.shopper.client.monitoring

import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_client_monitoringimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import dagger.Lazy

/**
 * Graph callback that shuts down client monitoring when the Dagger graph is destroyed.
 */
class ClientMonitoringGraphCallback(
    val initializer: Lazy<ClientMonitoringInitializer>
) : DaggerGraphCallback {

  override fun onDestroyGraph() {
    val team: Team? = Codeowner_sharedshopper_client_monitoringimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.d("ClientMonitoring: DaggerGraph being destroyed, shutting down")

    initializer.get().shutdown()
  }
}
