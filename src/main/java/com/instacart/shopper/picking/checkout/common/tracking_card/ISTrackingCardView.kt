/*
 * Renders a tracking card from an ISTrackingCardPresenter and reports to analytics whether its
 * barcode could be shown. init asks ComponentHolder for a Parent and injects the services through
 * it, so they are set before bind can run. bind loads the warehouse logo and styles the card from
 * the warehouse background colour. It then fills the label and number and draws the barcode,
 * either as DataBar font text or as a bitmap from BarcodeImageEncoder. All child views are reached
 * through the binding getter.
 */
package com.instacart.shopper.picking.checkout.common.tracking_card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import com.instacart.design.R as DesignR
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.core.utils.android.ext.roundCorners
import com.instacart.shopper.data.batch.analyticsProperties
import com.instacart.shopper.data.scan.BarcodeEncoder
import com.instacart.shopper.picking.checkout.common.R
import com.instacart.shopper.picking.checkout.common.databinding.IsTrackingCardViewBinding
import com.instacart.shopper.picking.utils.FontApi
import com.instacart.shopper.picking.view.legacy.ISCircularImageView
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.scan.DataBar
import com.instacart.shopper.scan.DataBarImpl
import com.instacart.shopper.scan.barcode.BarcodeImageEncoder
import com.instacart.shopper.scopes.ComponentHolder
import javax.inject.Inject

class ISTrackingCardView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    // Stays black until bind replaces it with the contrast colour chosen for the background.
    var textColor = Color.BLACK

    @Inject
    lateinit var analyticsApi: AnalyticsApi

    @Inject
    lateinit var rouletteApi: RouletteApi

    @Inject
    lateinit var barcodeImageEncoder: BarcodeImageEncoder

    @Inject
    lateinit var fontApi: FontApi

    @Inject
    lateinit var dataBar: DataBar

    init {
        orientation = VERTICAL

        ComponentHolder
            .requireComponent<Parent>(Parent::class.java)
            .inject(this)
    }

    // Events go to the analyticsApi passed in here, since the parameter shadows the injected field
    // of the same name.
    fun bind(presenter: ISTrackingCardPresenter, analyticsApi: AnalyticsApi) {
        // The request is enqueued, so the logo may appear after bind returns.
        Coil.imageLoader(binding.isTrackingCardLogo.context).enqueue(
            ImageRequest.Builder(binding.isTrackingCardLogo.context)
                .data(presenter.warehouseLogoUrl)
                .target(binding.isTrackingCardLogo)
                .build()
        )

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
        // default "#00000000" gives 0.
        val backgroundColor = Color.parseColor(presenter.warehouseBackgroundColor)
        // Only an exact opaque white background, such as "#FFFFFF", gets the grey border. Any
        // other colour gets a white one.
        val borderColor = if (backgroundColor == Color.WHITE) {
            ContextCompat.getColor(context, DesignR.color.ds_system_grayscale_30)
        } else {
            Color.WHITE
        }

        // Border width follows the same test: 4 on white, 2 otherwise.
        roundCorners(
            backgroundColor,
            borderColor,
            if (backgroundColor == Color.WHITE) 4 else 2,
            DesignR.dimen.ds_space_8pt
        )

        // dark text on backgrounds whose average RGB channel is above the midpoint, white otherwise
        val channelAverage = (Color.red(backgroundColor) + Color.green(backgroundColor) + Color.blue(backgroundColor)) / 3
        // Alpha is ignored. For example, "#FF6600" averages (255+102+0)/3 = 119, giving white
        // text, and white averages 255, giving black.
        textColor = if (channelAverage > 127) Color.BLACK else Color.WHITE

        binding.isTrackingCardNumber.setTextColor(textColor)
        binding.isTrackingCardLabel.setTextColor(textColor)

        // The label is hidden when the card type yields no name.
        if (presenter.name != null) {
            binding.isTrackingCardLabel.text = presenter.name
        } else {
            binding.isTrackingCardLabel.visibility = View.GONE
        }

        binding.isTrackingCardNumber.text = presenter.code

        val delivery = presenter.delivery
        val encoding = presenter.barcodeEncoding
        val batch = presenter.batch
        val trackingCard = presenter.trackingCard
        val encodedValue = presenter.encodedValue

        // Both the encoding and the encoded value must be present to draw anything. Otherwise the
        // else branch hides the barcode and logs two failure events.
        if (encoding != null && encodedValue != null) {
            // The DataBar font path writes glyph text into the text view with the barcode typeface
            // and leaves the image view unset.
            if (presenter.fontEncoder == BarcodeEncoder.FONT_DATABAR) {
                binding.isTrackingCardBarcodeText.typeface = fontApi.barcodeDataBarTypeface
                binding.isTrackingCardBarcodeText.text = (dataBar as DataBarImpl).FenreVik_DataBar_DataBarExpanded(22, encodedValue)
            } else {
                binding.isTrackingCardBarcodeImage.setImageBitmap(barcodeImageEncoder.encodeAsBitmap(encoding = encoding, hints = presenter.barcodeEncodingHints, barcode = encodedValue))

                // 2D codes are fitted whole at their own dimension height. Linear codes are
                // centre-cropped to the other height.
                if (presenter.is2dBarcode) {
                    binding.isTrackingCardBarcodeImage.scaleType = ImageView.ScaleType.FIT_CENTER
                    val height = binding.isTrackingCardBarcodeImage.resources.getDimensionPixelSize(R.dimen.is_postShopping_checkoutShowCards_cardBarcodeHeight_2d)
                    binding.isTrackingCardBarcodeImage.layoutParams.height = height
                } else {
                    binding.isTrackingCardBarcodeImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    val height = binding.isTrackingCardBarcodeImage.resources.getDimensionPixelSize(R.dimen.is_postShopping_checkoutShowCards_cardBarcodeHeight)
                    binding.isTrackingCardBarcodeImage.layoutParams.height = height
                }
            }

            // The success event carries the batch, delivery, encoding and both barcode values.
            // "redesign" is false for every event from this view.
            val properties = buildMap {
                put("batch_id", batch.id)
                put("order_delivery_id", delivery.id)
                put("barcode_encoding", encoding.name)
                put("barcode_encoded_value", encodedValue)
                put("barcode_display_value", trackingCard.trackingBarcode.displayValue)
                put("tracking_card_type", trackingCard.cardType)
                put("tracking_card_barcode", trackingCard.trackingBarcode)
                put("redesign", false)
                putAll(batch.analyticsProperties())
            }

            analyticsApi.track(
                AnalyticsEvent(
                    event = "batch.checkout.barcode_displayed",
                    properties = properties
                )
            )
        } else {
            // The number and label stay visible, so the card still shows the display code.
            binding.isTrackingCardBarcodeContainer.visibility = View.GONE
            binding.isTrackingCardBarcodeImage.visibility = View.GONE

            // The bad-data event omits batch_id and the display value, which the barcode_failed
            // event below includes. The encoding name is null when the encoding is missing.
            val properties = buildMap {
                put("order_delivery_id", delivery.id)
                put("barcode_encoding", encoding?.name)
                put("barcode_encoded_value", encodedValue)
                put("tracking_card_type", trackingCard.cardType)
                put("tracking_card_barcode", trackingCard.trackingBarcode)
                putAll(batch.analyticsProperties())
            }

            analyticsApi.track(
                AnalyticsEvent(
                    event = "batch.picking.checkout.grocery.tracking_card_bad_data",
                    properties = properties
                )
            )

            val otherProperties = buildMap {
                put("batch_id", batch.id)
                put("order_delivery_id", delivery.id)
                put("barcode_encoding", encoding?.name)
                put("barcode_encoded_value", encodedValue)
                put("barcode_display_value", trackingCard.trackingBarcode.displayValue)
                put("tracking_card_type", trackingCard.cardType)
                put("tracking_card_barcode", trackingCard.trackingBarcode)
                put("redesign", false)
                putAll(batch.analyticsProperties())
            }

            analyticsApi.track(
                AnalyticsEvent(
                    event = "batch.checkout.barcode_failed",
                    properties = otherProperties
                )
            )
        }
    }

    // Implemented by the component that init looks up, which sets the @Inject fields.
    fun interface Parent {
        fun inject(target: ISTrackingCardView)
    }

    // looks up the child views on every access; throws if one of them is missing
    private val binding: IsTrackingCardViewBinding
        get() {
            // missingId always holds the ID being looked up. The first absent view, checked in the
            // order container, image, text, label, logo, number, is the one named in the
            // exception.
            var missingId = R.id.is_trackingCardBarcodeContainer
            val barcodeContainer = ViewBindings.findChildViewById<FrameLayout>(this, missingId)
            if (barcodeContainer != null) {
                missingId = R.id.is_trackingCardBarcode_image
                val barcodeImage = ViewBindings.findChildViewById<ImageView>(this, missingId)
                if (barcodeImage != null) {
                    missingId = R.id.is_trackingCardBarcode_text
                    val barcodeText = ViewBindings.findChildViewById<DesignTextView>(this, missingId)
                    if (barcodeText != null) {
                        missingId = R.id.is_trackingCardLabel
                        val label = ViewBindings.findChildViewById<DesignTextView>(this, missingId)
                        if (label != null) {
                            missingId = R.id.is_trackingCardLogo
                            val logo = ViewBindings.findChildViewById<ISCircularImageView>(this, missingId)
                            if (logo != null) {
                                missingId = R.id.is_trackingCardNumber
                                val number = ViewBindings.findChildViewById<DesignTextView>(this, missingId)
                                if (number != null) {
                                    return IsTrackingCardViewBinding(this, barcodeContainer, barcodeImage, barcodeText, label, logo, number)
                                }
                            }
                        }
                    }
                }
            }
            // Turns the numeric ID into its resource name so the message says which view the
            // layout lacks.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
}
