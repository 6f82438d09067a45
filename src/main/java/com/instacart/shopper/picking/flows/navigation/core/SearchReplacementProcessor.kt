/*
 * Settles a replacement chosen from search for an order item. invoke first asks the
 * approved-replacement checker for an entry whose productId equals the searched product. If one is
 * emitted, that item comes back as ApprovedReplacementFound tagged with Search. If the Maybe
 * completes empty, the searched product is upserted as the selected option and ReplacementSaved is
 * emitted.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ReplacementOptionPickedVia
import com.instacart.shopper.dao.picking.SelectedReplacementOption
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SearchReplacementProcessor @Inject constructor(
    private val selectedReplacementOptionsRepo: SelectedReplacementOptionsRepoImpl,
    val approvedReplacementChecker: ApprovedReplacementChecker
) {

    operator fun invoke(parameters: ProcessReplacementParameters): Single<ProcessReplacementResult> {
        // Callers must pass FromSearch attributes; any other subtype makes this cast throw
        // ClassCastException before any stream is built.
        val attributes = parameters.attibutes as ReplacementAttributes.FromSearch
        val originalOrderItem = parameters.orderItem

        // An already approved replacement wins; otherwise the searched product is saved as the selected option
        return checkApprovedReplacement(originalOrderItem.id, attributes.productId)
            .switchIfEmpty(
                Single.defer {
                    // Inside defer, the option is built only after the check completes empty, and
                    // a repository error fails the returned Single.
                    upsertSearchedReplacementOption(attributes).andThen(
                        Single.just(ProcessReplacementResult.ReplacementSaved)
                    )
                }
            )
    }

    private fun checkApprovedReplacement(orderItemId: Long, productId: Long): Maybe<ProcessReplacementResult> {
        return approvedReplacementChecker(orderItemId) { it.productId == productId }
            .map<ProcessReplacementResult> { item ->
                ProcessReplacementResult.ApprovedReplacementFound(
                    item,
                    ReplacementOptionPickedVia.Search
                )
            }
    }

    /**
     * The option's originalOrderItemId comes from the attributes, while the check in invoke uses
     * the order item's id.
     */
    internal fun upsertSearchedReplacementOption(
        attrs: ReplacementAttributes.FromSearch
    ): Completable {
        val option = SelectedReplacementOption(
            productId = attrs.productId,
            originalOrderItemId = attrs.originalOrderItemId,
            imageUrl = attrs.imageUrl,
            name = attrs.name,
            itemId = attrs.itemId,
            pickedVia = ReplacementOptionPickedVia.Search
        )
        return selectedReplacementOptionsRepo.upsertReplacementOption(option)
    }
}
