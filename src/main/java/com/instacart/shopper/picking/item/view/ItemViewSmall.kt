/*
 * A ConstraintLayout inflates a compact item layout and fills its design-system rows from either
 * an order item or a plain item. When not in layout-preview edit mode, the init block injects its
 * dependencies through the component holder. The withOrderItem and withItem methods read the
 * injected currencyUtil, so they need that injection to have run. Each bind call rebuilds the item
 * row from scratch and sets the badge and note visibility, so nothing from an earlier bind carries
 * over.
 */
package com.instacart.shopper.picking.item.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.parseAsHtml
import com.instacart.design.R.style
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.getConsolidatedInstructionsHtml
import com.instacart.shopper.data.orderitem.imageUrlSafe
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.featureflags.FeatureApi
import com.instacart.shopper.picking.item.view.databinding.FulfillmentItemSmallBinding
import com.instacart.shopper.picking.utils.R.drawable
import com.instacart.shopper.picking.utils.buildDisplayQuantityString
import com.instacart.shopper.picking.utils.detailedDisplaySize
import com.instacart.shopper.picking.utils.formattedDisplayNamePrivate
import com.instacart.shopper.picking.utils.formattedDisplaySize
import com.instacart.shopper.picking.utils.getFormattedDisplayName
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.coreui.design.Source
import com.telvaren.coreui.design.SquareImage
import javax.inject.Inject

class ItemViewSmall @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    /**
     * The component registered with ComponentHolder must implement this, because init looks it up
     * by this class and calls inject on it.
     */
    interface Parent {
        fun inject(target: ItemViewSmall)
    }

    @Inject
    internal lateinit var currencyUtil: CurrencyUtil

    @Inject
    internal lateinit var featureApi: FeatureApi

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, and bind
     * then finds them under it.
     */
    private val binding: FulfillmentItemSmallBinding = FulfillmentItemSmallBinding.bind(
        LayoutInflater.from(context).inflate(com.instacart.shopper.picking.item.view.R.layout.fulfillment_item_small, this, true)
    )
    private val rippleDrawable: Drawable? by lazy {
        AppCompatResources.getDrawable(context, com.instacart.design.R.drawable.ds_selector_ripple)
    }

    init {
        // The preview editor has no component graph, so injection is skipped there and the
        // lateinit fields stay unset.
        if (!isInEditMode) {
            ComponentHolder.requireComponent(Parent::class.java).inject(this)
        }
    }

    /**
     * Resets alpha to fully opaque and hides the replacement row first, because a previous bind
     * may have changed them.
     */
    fun withOrderItem(
        data: OrderItemData,
        detailedDisplaySize: Boolean = false,
        weightOverride: CharSequence? = null
    ) {
        val item = data.orderItem
        val substitute = item.substitute
        binding.itemRow.alpha = 1f
        binding.replacementItemRow.visibility = View.GONE
        with(item.item) {
            // For example, with detailedDisplaySize true and no detailed size available, the size
            // label is set to an empty string rather than null.
            val size = when {
                detailedDisplaySize -> item.detailedDisplaySize(resources, false, true) ?: ""

                else -> this.formattedDisplaySize(currencyUtil, resources, item.orderedWeight)
            }
            // When a weight override is given, its text replaces the quantity in the name; either
            // way the result is parsed as HTML into styled text.
            val name = when {
                weightOverride != null -> buildDisplayQuantityString(resources, this, weightOverride.toString())
                else -> item.formattedDisplayNamePrivate(resources, this)
            }.parseAsHtml()
            binding.itemRow.setConfiguration(
                RowBuilder(
                    style.ds_body_large_1, style.ds_body_large_2, style.ds_body_medium_2,
                    TextColor.PRIMARY
                ).apply {
                    // The image option gets null here, where withItem passes data.onItemSelected.
                    leading(
                        label(name),
                        label(size),
                        Row.LeadingOption.Image(
                            SquareImage(
                                Source.Network(
                                    imageUrlSafe(),
                                    drawable.picking_item_image_placeholder
                                )
                            ),
                            null
                        )
                    )
                }.build("")
            )

            binding.badge.visibility = View.GONE

            val customerNote = item.getConsolidatedInstructionsHtml().parseAsHtml()
            binding.customerNote.apply {
                // Shown only when the caller asked for the note and the parsed instructions are
                // non-empty; the row is configured even when hidden.
                visibility = if (!data.withCustomerNote || !customerNote.isNotEmptyNorNull()) View.GONE else View.VISIBLE
                setConfiguration(
                    RowBuilder(
                        style.ds_body_medium_1,
                        style.ds_body_medium_2
                    ).apply {
                        leading(
                            label(customerNote),
                            Row.LeadingOption.Icon(Icons.Chat)
                        )
                    }.build("")
                )
            }
        }
    }

    /**
     * A plain item has no ordered weight, so 0.0 is passed for the size, and the image option
     * receives the caller's onItemSelected callback.
     */
    fun withItem(data: ItemData) {
        with(data.item) {
            val builder = RowBuilder(
                style.ds_body_large_1,
                style.ds_body_large_2,
                style.ds_body_medium_2,
                TextColor.PRIMARY
            )
            val name = builder.label(this.getFormattedDisplayName())
            val size = builder.label(formattedDisplaySize(currencyUtil, resources, 0.0))
            builder.leading(
                name,
                size,
                Row.LeadingOption.Image(
                    SquareImage(
                        Source.Network(
                            imageUrlSafe(),
                            drawable.picking_item_image_placeholder
                        )
                    ),
                    data.onItemSelected
                )
            )
            val row = builder.build("")

            binding.apply {
                itemRow.setConfiguration(row)

                badge.visibility = View.GONE
                // Badge and customer note are always hidden for plain items.
                customerNote.visibility = View.GONE
            }
        }
    }
}
