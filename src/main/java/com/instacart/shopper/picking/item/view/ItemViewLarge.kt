/*
 * Inflates the large fulfillment item layout directly into this ConstraintLayout, checks that six
 * named children exist, and keeps a binding over the customer note row and item card. A missing
 * child aborts construction with a NullPointerException naming its resource. CurrencyUtil and
 * FeatureApi are field-injected through the Parent component as the last init step, so they are
 * unset while earlier init code runs and stay unset in layout preview.
 */
package com.instacart.shopper.picking.item.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.design.row.RowView
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.featureflags.FeatureApi
import com.instacart.shopper.ids.shopper.item.legacy.FulfillmentItemView
import com.instacart.shopper.picking.item.view.databinding.FulfillmentItemLargeBinding
import com.instacart.shopper.scopes.ComponentHolder

class ItemViewLarge(context: Context, set: AttributeSet) : ConstraintLayout(context, set, 0) {

    internal lateinit var currencyUtil: CurrencyUtil
    internal lateinit var featureApi: FeatureApi

    internal val binding: FulfillmentItemLargeBinding

    init {
        // Attaching to this makes the layout's views direct descendants, so the lookups below
        // search this view.
        LayoutInflater.from(context).inflate(R.layout.fulfillment_item_large, this)

        // Every child of the layout must be present; the first missing one is reported.
        val customerNote = ViewBindings.findChildViewById<RowView>(this, R.id.customer_note)
            ?: throw missingView(R.id.customer_note)
        // The result is thrown away; this lookup only proves the view exists.
        ViewBindings.findChildViewById<ImageView>(this, R.id.img_icon_swipe_without_tap)
            ?: throw missingView(R.id.img_icon_swipe_without_tap)
        ViewBindings.findChildViewById<View>(this, R.id.invisible_underlay_found_button)
            ?: throw missingView(R.id.invisible_underlay_found_button)
        val itemCard = ViewBindings.findChildViewById<FulfillmentItemView>(this, R.id.item_card)
            ?: throw missingView(R.id.item_card)
        ViewBindings.findChildViewById<DesignTextView>(this, R.id.tv_text_swipe_without_tap)
            ?: throw missingView(R.id.tv_text_swipe_without_tap)
        ViewBindings.findChildViewById<CardView>(this, R.id.underlay_swipe_without_tap_layout)
            ?: throw missingView(R.id.underlay_swipe_without_tap_layout)

        binding = FulfillmentItemLargeBinding(this, customerNote, itemCard)

        // Layout preview has no component, so injection is skipped there and reading either
        // lateinit field would throw.
        if (!isInEditMode) {
            ComponentHolder.requireComponent(Parent::class.java).inject(this)
        }
    }

    /**
     * getResourceName yields the package:type/entry form of the ID, making the failing child
     * identifiable.
     */
    private fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    /**
     * The component returned by ComponentHolder for this interface's class performs the injection
     * during init.
     */
    interface Parent {
        fun inject(itemViewLarge: ItemViewLarge)
    }
}
