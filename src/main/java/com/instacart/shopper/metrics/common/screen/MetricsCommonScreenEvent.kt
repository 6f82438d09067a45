/*
 * Closed set of events a metrics screen sends into its MVI flow; each subclass carries the data
 * for one user action or load step, and being sealed lets a when over them be exhaustive.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.metrics.common.ui.transformer.MetricsUiTransformer
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class MetricsCommonScreenEvent : MviEvent() {

    /**
     * Both fields default, so ScreenLoad() is a plain load with no delay and no toast.
     */
    data class ScreenLoad(
        val withDelay: Boolean = false,
        val toastOnSuccess: ToastEffectSpec? = null
    ) : MetricsCommonScreenEvent()

    /**
     * Plain class, not data, so two ClearError instances never compare equal.
     */
    class ClearError : MetricsCommonScreenEvent()

    data class CustomButtonAction(val action: MetricsUiTransformer.CustomButtonActionType)
        : MetricsCommonScreenEvent()

    data class Track(val analyticsEvent: AnalyticsEvent) : MetricsCommonScreenEvent()

    /**
     * Private primary constructor: callers can only pass a Route.DeepLink, wrapped here in a
     * Navigation.
     */
    data class Navigate private constructor(val navigation: Navigation) : MetricsCommonScreenEvent() {

        constructor(link: Route.DeepLink) : this(Navigation(link))
    }

    class NavigateToHelpCenter : MetricsCommonScreenEvent()

    data class PillSelected(val selectorsKey: Any, val pillKey: Any) : MetricsCommonScreenEvent()

    data class ShowFullScreenOrientation(
        val fullScreenOrientation: MetricsCommonUiData.FullScreenOrientation
    ) : MetricsCommonScreenEvent()

    data class OrientationCompleted(val id: String) : MetricsCommonScreenEvent()

    data class ShowSheet(val sheetDelegate: SheetDelegate) : MetricsCommonScreenEvent()
}
