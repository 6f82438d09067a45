/*
 * MVI events with four subtypes: routing with a RouteConfig, loading, an opt-out choice from a
 * sheet button, and showing the terms sheet.
 */
package com.instacart.shopper.splash.screen

import com.instacart.shopper.mvi.MviEvent

sealed class SplashEvent : MviEvent() {

	data class RouteEvent(val routeConfig: RouteConfig) : SplashEvent()

	/**
	 * A plain class, so two LoadEvent instances never compare equal, unlike the data subtypes.
	 */
	class LoadEvent : SplashEvent()

	data class SheetButtonClickEvent(
		val optOut: Boolean
	) : SplashEvent()

	data object ShowTermsAndConditionsSheet: SplashEvent()
}
