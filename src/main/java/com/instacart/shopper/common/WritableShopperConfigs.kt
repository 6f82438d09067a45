package com.instacart.shopper.common

/** Interface for code that needs to update config values */
interface WritableShopperConfigs
