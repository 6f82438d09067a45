/*
 * Holds a ShoppingConfiguration and a PreferenceBackedShopperConfig as public properties, with no
 * methods declared.
 */
package com.instacart.shopper.splash.screen

import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.common.ShoppingConfiguration

class SplashConfigManagerImpl(
	val oldConfigs: ShoppingConfiguration,
	val configs: PreferenceBackedShopperConfig,
)
