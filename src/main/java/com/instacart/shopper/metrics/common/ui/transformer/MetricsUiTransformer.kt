/*
 * Declares the contract for turning shopper-metrics API messages (a list of Content, an
 * InformationSheet, a Button) into the UI specs the metrics screens render. A caller builds a
 * Callbacks bundle and hands it to Factory, which returns the concrete MetricsUiTransformerImpl.
 */
package com.instacart.shopper.metrics.common.ui.transformer

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.metrics.ui.MetricsButtonSpec
import com.instacart.shopper.metrics.ui.MetricsContentSpec
import com.instacart.shopper.metrics.ui.MetricsInfoSheet
import com.instacart.shopper.orientation.OrientationData
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Button
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content
import instacart.fulfillment.public_apis.shopper_metrics.shared.v1.InformationSheet

interface MetricsUiTransformer {
    fun transform(contents: List<Content>): List<MetricsContentSpec>

    fun transform(sheet: InformationSheet): MetricsInfoSheet

    fun transform(button: Button): MetricsButtonSpec


    /**
     * A plain class rather than a data class, so two bundles with the same lambdas are still
     * unequal.
     */
    class Callbacks(
        val onDeeplink: (String) -> Unit,
        val onShowFullScreenOrientation: (String, OrientationData?) -> Unit,
        val onShowInfoSheet: (SheetDelegate) -> Unit,
        val onTrack: (AnalyticsEvent) -> Unit,
        val onPillSelected: (Any, Any) -> Unit,
        val isPillSelected: (Any, Any, Boolean) -> Boolean,
        val onOrientationCompleted: (String) -> Unit,
        val shouldShowOrientation: (String) -> Boolean,
        val onCustomButtonAction: (CustomButtonActionType) -> Unit,
    )

    /**
     * Being a fun interface, a lambda can implement it.
     */
    fun interface Factory {
        fun create(callbacks: Callbacks): MetricsUiTransformerImpl
    }

    /**
     * RedeemNow overrides id and also passes it to the base constructor, so reading id through
     * either type gives the same value.
     */
    sealed class CustomButtonActionType(open val id: Any) {
        data class RedeemNow(
            override val id: Any,
            val rewardId: String,
            val tier: String,
        ) : CustomButtonActionType(id)
    }
}
