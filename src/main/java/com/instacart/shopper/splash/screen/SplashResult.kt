/*
 * Defines the fixed set of results a splash screen can produce: a route to navigate to, a sheet to
 * show, or an error.
 */
package com.instacart.shopper.splash.screen

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class SplashResult : MviResult() {
    data class RouteResult(val routeConfig: RouteConfig) : SplashResult()
    data class SheetResult(val sheetDelegate: SheetDelegate) : SplashResult()
    data class ErrorResult(val throwable: Throwable) : SplashResult()
}
