/*
 * Builds the result that shows the sourced-imagery education sheet for an order item, and ignores
 * the paired state. When the paired item is non-null, an education-displayed analytics event is
 * tracked with the batch id and the item's delivery, item and row ids. It then marks this
 * education as seen for the batch and, once that completes, emits one ModalSheet result wrapping
 * the sheet delegate.
 */
package com.instacart.shopper.shopping.list

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesEducationDisplayed
import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SourcedImageryOrientationMapper(private val model: ShoppingListViewModel) : Function<Pair<ShoppingListState, ISOrderItem?>, Observable<ShoppingListResult>> {

    override fun apply(args: Pair<ShoppingListState, ISOrderItem?>): Observable<ShoppingListResult> {
        val (_, orderItem) = args as Pair<*, ISOrderItem?>

        if (orderItem != null) {
            model.shoppingListAnalytics.analyticsApi.trackEvent(
                    StructuredEventSourcedImagesEducationDisplayed(
                            model.batchId.value,
                            orderItem.orderDeliveryId,
                            orderItem.orderItemId,
                            orderItem.id
                    )
            )
        }

        // Both sheet callbacks share the same event handler
        val sheetActions = ShowSourcedImageryOrientationProcessInputFunction(model)

        // The sheet result is emitted only after setSeenEducation completes, so an error there
        // ends the stream without a sheet. The compensation toggle is evaluated once here and
        // fixed into the delegate.
        return model.batchRepoApi.setSeenEducation(model.batchId.value, "sourced_imagery_orientation")
                .andThen(
                        Observable.just<ShoppingListResult>(
                                ShoppingListResult.ModalSheet(
                                        SourcedImageOrientationSheetDelegate(
                                                primaryAction = SourcedImageOrientationDismissOne(sheetActions),
                                                showCompensationEducation = model
                                                        .shoppingListRoulette
                                                        .client
                                                        .evaluate(FeatureToggle("ful_shopper_instore_sourced_imagery_compensation_education")),
                                                onDismissRequest = SourcedImageOrientationDismissTwo(sheetActions)
                                        )
                                )
                        )
                )
    }
}
