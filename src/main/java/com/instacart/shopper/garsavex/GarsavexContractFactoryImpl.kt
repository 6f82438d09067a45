package com.instacart.shopper.garsavex

/**
 * GarsavexResultContract receives this as its factory.
 */
class GarsavexContractFactoryImpl(
  impl: GarsavexConfigurationProviderImpl,
  val garsavexLoggerFactory: GarsavexLoggerFactory
)
