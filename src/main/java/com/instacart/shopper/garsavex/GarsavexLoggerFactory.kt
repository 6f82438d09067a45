package com.instacart.shopper.garsavex

/**
 * This class holds no state and is passed into GarsavexContractFactoryImpl.
 */
class GarsavexLoggerFactory
