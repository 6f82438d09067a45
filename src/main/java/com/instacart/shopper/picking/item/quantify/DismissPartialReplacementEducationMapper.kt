/*
 * Records the partial-replacement education as completed under a fixed key with the current time,
 * then emits a ModalSheet result carrying null. If the recording fails, the Single fails and no
 * result is emitted.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Date

class DismissPartialReplacementEducationMapper(
    private val vm: ItemQuantifyVM
) : Function<Any, Single<QuantifyResult.ModalSheet>> {
    override fun apply(event: Any): Single<QuantifyResult.ModalSheet> {
        event as QuantifyEvent.DismissPartialReplacementEducation

        return vm.orientationCompletedRepoApi.markOrientationCompleted(
            "item_quantify_partial_replacement",
            Date()
        ).toSingleDefault(QuantifyResult.ModalSheet(null))
    }
}
