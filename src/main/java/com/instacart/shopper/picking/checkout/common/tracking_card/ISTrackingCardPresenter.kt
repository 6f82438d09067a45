/*
 * Collects what the tracking card view needs to draw one card. Barcode fields are read once, at
 * construction, from the card's tracking barcode. Warehouse branding falls back to defaults when
 * no warehouse is given. The holder name is chosen by card type each time it is read.
 */
package com.instacart.shopper.picking.checkout.common.tracking_card

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.TrackingCardType
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouse
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.scan.BarcodeEncoder
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints

/**
 * Holds batch, card and delivery for callers such as the view's analytics. The warehouse is only
 * read while initialising fields.
 */
class ISTrackingCardPresenter(
    val batch: ISBatch,
    val trackingCard: ISTrackingCard,
    val delivery: ISOrderDelivery,
    warehouse: ISWarehouse?
) {
    /**
     * Shown as the card number text, while encodedValue is what goes into the barcode itself.
     */
    val code: String = trackingCard.trackingBarcode.displayValue

    val barcodeEncoding: BarcodeEncoding? = trackingCard.trackingBarcode.barcodeEncoding

    val barcodeEncodingHints: BarcodeEncodingHints? = trackingCard.trackingBarcode.encodingHints

    val encodedValue: String? = trackingCard.trackingBarcode.encodedValue

    val fontEncoder: BarcodeEncoder? = trackingCard.trackingBarcode.encoding?.fontEncoder

    val warehouseLogoUrl = warehouse?.logoUrl ?: ""
    /**
     * This transparent fallback parses to colour 0, so the view draws it with a white border and
     * white text.
     */
    val warehouseBackgroundColor = warehouse?.backgroundColor ?: "#00000000"
    val is2dBarcode = trackingCard.trackingBarcode.encoding?.is2d() ?: false

    /**
     * This is a getter, so each read looks the name up again. Card types other than the two
     * loyalty types give no name.
     */
    val name: String?
        get() = when (trackingCard.cardType) {
            TrackingCardType.CUSTOMER_LOYALTY -> delivery.user?.nameWithLastInitial
            TrackingCardType.DRIVER_LOYALTY -> batch.shopper!!.name
            else -> null
        }
}
