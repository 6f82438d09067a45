/*
 * Defines the closed set of MVI results for the head-to-store screen: each subtype carries one
 * value, most of them matching a HeadToStoreState field, so handlers can match them exhaustively
 * with when.
 */
package com.instacart.shopper.head.to.store.models

import android.graphics.drawable.Drawable
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.head.to.store.models.ui.MapMarker
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviResult

sealed class HeadToStoreResult: MviResult() {
    /**
     * A plain class, so two instances are never equal; test it with is, not ==.
     */
    class NoOpResult : HeadToStoreResult()

    data class HeadToStoreOverviewResult(val headToStoreOverview: HeadToStoreOverview) :
        HeadToStoreResult()

    data class ParkingEducationResult(
        val parkingEducationSheetConfig: SheetConfig.InformationSheetConfig
    ) : HeadToStoreResult()

    data class PrimaryButtonLoadingResult(val isLoading: Boolean) : HeadToStoreResult()

    /**
     * Sheet, toast and alert values are nullable, so a result may carry none.
     */
    data class SheetResult(val sheetDelegate: SheetDelegate?) : HeadToStoreResult()

    data class ToastResult(val toastEffectSpec: ToastEffectSpec?) : HeadToStoreResult()

    data class AlertSpecResult(val alertSpec: AlertSpec?) : HeadToStoreResult()

    data class EffectResult(val effect: HeadToStoreEffect) : HeadToStoreResult()

    data class RenderableMapMarkerResult(
        val mapMarker: MapMarker,
        val drawable: Drawable?
    ) : HeadToStoreResult()
}
