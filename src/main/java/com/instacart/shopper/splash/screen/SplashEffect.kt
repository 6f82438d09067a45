/*
 * MVI effect type whose only subtype, RouteEffect, carries a RouteConfig.
 */
package com.instacart.shopper.splash.screen

import com.instacart.shopper.mvi.MviEffect

sealed class SplashEffect : MviEffect() {
    class RouteEffect(val routeConfig: RouteConfig) : SplashEffect()
}
