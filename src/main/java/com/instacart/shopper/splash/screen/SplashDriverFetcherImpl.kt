/*
 * Holds a driver repository and a token store; it declares no methods.
 */
package com.instacart.shopper.splash.screen

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.auth.TokenStore

class SplashDriverFetcherImpl(
	val driverRepo: ISDriverRepoApi,
	val tokenStore: TokenStore
)
