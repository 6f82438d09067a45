/*
 * Describes a guarantee offer as immutable data: an id, an ordered list of steps, optional accept
 * and decline buttons and an optional bottom hint. Each step is one of two sealed cases, waiting
 * near grouped stores or arriving at a store, and each carries its own text and a progress state.
 */
package com.instacart.shopper.guarantee.offer

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class GuaranteeOfferModel(val id: Long,
                               val steps: ArrayList<Step>,
                               val acceptButton: Button?,
                               val declineButton: Button?,
                               val bottomHint: Hint?) {
    /**
     * Sealed, so a when expression over a step can cover both cases without an else branch.
     */
    sealed class Step {
        data class StepWaitNearby(val text: TextState,
                                  val state: StepState,
                                  val nearbyStores: NearbyStores) : Step() {
            data class NearbyStores(val stores: List<NearbyStoresGroup>) {
                /**
                 * One group per warehouse; the adapter sets size to the number of location ids in
                 * the group.
                 */
                data class NearbyStoresGroup(val warehouseId: Long,
                                             val warehouseLocationIds: ArrayList<Long>,
                                             val logoUrl: String,
                                             val size: Int)
            }
        }

        data class StepArriveToStore(val text: TextState,
                                     val state: StepState,
                                     val navigateAction: NavigateAction?) : Step()
    }

    data class TextState(val title: AttributedTextSpec,
                         val subtitle: AttributedTextSpec?)

    enum class StepState {
        TODO,
        ACTIVE,
        COMPLETED
    }

    data class Button(val text: AttributedTextSpec)

    /**
     * The style falls back to TextStyleSpec.BodyRegular when the caller gives none.
     */
    data class Hint(val text: AttributedTextSpec,
                    val style: DesignTextStyle = TextStyleSpec.BodyRegular)

    /**
     * A coordinate pair; the arrive step holds null here when it has no navigation target.
     */
    data class NavigateAction(val latitude: Double,
                              val longitude: Double)
}
