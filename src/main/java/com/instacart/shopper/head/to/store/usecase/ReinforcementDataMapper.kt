/*
 * Converts a repositioning reinforcement result into optional toast data for one warehouse
 * location. A result with no message gives an empty optional and has no side effects. A message
 * result first tracks an analytics event and then wraps the message in a toast config.
 */
package com.instacart.shopper.head.to.store.usecase

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.head.to.store.models.RepositioningReinforcementData
import com.instacart.shopper.head.to.store.models.ToastConfig
import com.instacart.shopper.repositioning_reinforcement.RepositioningReinforcementResult
import io.reactivex.rxjava3.functions.Function

internal class ReinforcementDataMapper(
    private val impl: RepositioningReinforcementImpl,
    private val warehouseLocationId: Long,
) : Function<RepositioningReinforcementResult, ISOptional<RepositioningReinforcementData>> {
    override fun apply(
        t: RepositioningReinforcementResult
    ): ISOptional<RepositioningReinforcementData> {
        // The when has only type checks and no else branch, so it compiles only while these two
        // cases cover every result subtype.
        return when (t) {
            is RepositioningReinforcementResult.NoReinforcementResult -> ISOptional(
                null
            )
            is RepositioningReinforcementResult.ReinforcementMessageResult -> {
                val analytics = impl.analytics
                // The params map holds batch_id from the analytics helper plus this location, e.g.
                // batch_id with the batch's value and warehouse_location_id=42.
                val params = buildMap<String, Any> {
                    with(analytics) { withBatchId() }
                    put("warehouse_location_id", warehouseLocationId)
                }
                // Tracking runs inside map, so it fires each time a message result passes through,
                // on every subscription.
                analytics.analyticsApi.track(
                    AnalyticsEvent(
                        "batch.start_shopping.repositioning_reinforcement_toast_shown",
                        null,
                        params,
                    )
                )
                // The message value goes to ResourceText rather than being used as literal text.
                ISOptional(
                    RepositioningReinforcementData(
                        toastConfig = ToastConfig(
                            text = ResourceText(t.positionReinforcementMessage)
                        )
                    )
                )
            }
        }
    }
}
