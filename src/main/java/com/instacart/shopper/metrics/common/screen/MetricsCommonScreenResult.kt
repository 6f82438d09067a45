/*
 * Defines the sealed set of MviResult cases the metrics screen can produce, each carrying one
 * payload such as UI data, loading flags, a toast, a sheet, orientation, navigation or an error.
 * Because the hierarchy is sealed, any exhaustive `when` over it must handle every case added
 * here.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route

sealed class MetricsCommonScreenResult : MviResult() {
    data class GotMetricsCommonUiData(val metricsCommonUiData: MetricsCommonUiData) : MetricsCommonScreenResult()
    /**
     * Defaults to false, so Loading() with no argument reports that loading has finished.
     */
    data class Loading(val isLoading: Boolean = false) : MetricsCommonScreenResult()
    /**
     * The id is typed Any, so equality between two results depends on that object's equals.
     */
    data class SetFooterButtonState(val isLoading: Boolean, val id: Any) : MetricsCommonScreenResult()
    data class ShowToast(val toastEffectSpec: ToastEffectSpec) : MetricsCommonScreenResult()
    data class ShowSheet(val sheetDelegate: SheetDelegate) : MetricsCommonScreenResult()
    data class ShowFullScreenOrientation(val fullScreenOrientation: MetricsCommonUiData.FullScreenOrientation) : MetricsCommonScreenResult()
    data class Navigate(val navigation: Navigation): MetricsCommonScreenResult() {
        /**
         * Lets callers pass a bare Route, which is wrapped in a Navigation.
         */
        constructor(route: Route) : this(
            Navigation(route)
        )
    }
    /**
     * The spec may be null, so an Error can carry no content.
     */
    data class Error(val errorContentSpec: ErrorContentSpec?) : MetricsCommonScreenResult()
}
