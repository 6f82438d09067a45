/*
 * Makes the activity result contract that turns a GarsavexRequest into an Intent and reads back a
 * GarsavexResponse.
 */
package com.instacart.shopper.garsavex

import androidx.activity.result.contract.ActivityResultContract

/**
 * GarsavexResultContract receives this as its factory.
 */
class GarsavexContractFactoryImpl(
  impl: GarsavexConfigurationProviderImpl,
  val garsavexLoggerFactory: GarsavexLoggerFactory
) {
  /**
   * Each call returns a new contract instance.
   */
  fun create(): ActivityResultContract<GarsavexRequest, GarsavexResponse> = GarsavexResultContract(this)
}
