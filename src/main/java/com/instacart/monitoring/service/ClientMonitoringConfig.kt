package com.instacart.monitoring.service

import com.instacart.monitoring.model.external.Environment
import com.instacart.monitoring.model.external.generated.Domain
import com.instacart.shopper.client.monitoring.log.ShopperClientMonitoringLogger

/**
 * Internal configuration for client monitoring
 */
internal data class ClientMonitoringConfig(
  val domain: Domain,
  val environment: Environment,
  val currentTimeProvider: () -> Long,
  val clientLogger: ShopperClientMonitoringLogger = ShopperClientMonitoringLogger,
  val collectionSizeLimit: Int = 50, // Default values - NOT EXPOSED TO USERS
  val uploadIntervalSeconds: Int = 60 // Default values - NOT EXPOSED TO USERS
)
