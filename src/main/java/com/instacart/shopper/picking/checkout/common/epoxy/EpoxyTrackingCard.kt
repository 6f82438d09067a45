package com.instacart.shopper.picking.checkout.common.epoxy

import android.view.View
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouse
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.picking.checkout.common.R
import com.instacart.shopper.picking.checkout.common.tracking_card.ISTrackingCardPresenter
import com.instacart.shopper.picking.checkout.common.tracking_card.ISTrackingCardView

/**
 * Opened checkout step showing one tracking card of the delivery, with its barcode, and an action
 * button that finishes the step.
 */
data class EpoxyTrackingCard(
    val trackingCard: ISTrackingCard,
    val analyticsApi: AnalyticsApi,
    val warehouse: ISWarehouse?,
) : EpoxyViewModel<View>(R.layout.epoxy_trackingcard) {
    /**
     * Read only when bind() runs, so assign batch and delivery before the card is bound.
     */
    lateinit var batch: ISBatch
    lateinit var delivery: ISOrderDelivery

    var primaryClickListener: (View) -> Unit = EpoxyTrackingCardPrimaryClickListener1
    var secondaryClickListener: (View) -> Unit = EpoxyTrackingCardSecondaryClickListener1

    private val trackingCardView by view<ISTrackingCardView>(R.id.is_postShopping_checkoutTrackingCard)
    private val actionButton by view<View>(R.id.checkout_trackingcard_action_button)
    private val row by view<View>(R.id.checkout_trackingcard_row)

    override fun bind() {
        trackingCardView.bind(ISTrackingCardPresenter(batch, trackingCard, delivery, warehouse), analyticsApi)
        actionButton.setOnClickListener(EpoxyTrackingCardExternalSyntheticLambda0(primaryClickListener))
        row.setOnClickListener(EpoxyTrackingCardExternalSyntheticLambda2(secondaryClickListener))
    }
}
