/*
 * Renders one order item row with a numbered badge, photo, name, price or size line, optional
 * customer note and checkbox. Dependencies are injected at construction, except in layout preview.
 * populateAndBadge fills the badge, name, photo and description and hides the note. populate calls
 * it first, then overwrites the name and description and rebinds the note, so that order must
 * hold. The other setters change checkbox visibility, alpha and photo size on their own.
 */
package com.instacart.shopper.picking.view

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.BadgeType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.getConsolidatedInstructionsHtml
import com.instacart.shopper.data.orderitem.imageUrlSafe
import com.instacart.shopper.featureflags.FeatureApi
import com.instacart.shopper.picking.utils.BadgeUtils
import com.instacart.shopper.picking.utils.ImageMagnifyListener
import com.instacart.shopper.picking.utils.detailedDisplaySize
import com.instacart.shopper.picking.utils.displayUnitPrice
import com.instacart.shopper.picking.utils.formattedDisplayName
import com.instacart.shopper.picking.utils.formattedDisplaySize
import com.instacart.shopper.picking.utils.getFormattedDisplayName
import com.instacart.shopper.picking.utils.qtyString
import com.instacart.shopper.picking.view.databinding.ViewOrderItemRowBinding
import com.instacart.shopper.scopes.ComponentHolder
import javax.inject.Inject

class ISOrderItemRowView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    @Inject internal lateinit var badgeUtils: BadgeUtils
    @Inject internal lateinit var mCurrencyUtil: CurrencyUtil
    @Inject internal lateinit var featureApi: FeatureApi
    @Inject internal lateinit var imageMagnifyListener: ImageMagnifyListener.Factory

    /**
     * Read by populate when choosing the unit price text, so set it before populating.
     */
    var mShowPriceInformation: Boolean = true

    val imageView: ImageView get() = binding.orderItemRowPhotoImageview
    private val nameTextView: TextView get() = binding.orderItemRowNameTextview
    val descriptionTextView: TextView get() = binding.orderItemRowDescriptionTextview
    private val instructionsNoteView: ISCustomerNoteView get() = binding.orderItemRowInstructionsTextview
    private val badgeTextView: ISBadgeTextView get() = binding.orderItemRowBadgeTextview

    /**
     * Each read calls bind again, which looks the child views up anew.
     */
    val binding: ViewOrderItemRowBinding
        get() = ViewOrderItemRowBinding.bind(this)

    /**
     * Each value names a dimension resource that setSize turns into the photo's edge length in
     * pixels.
     */
    enum class IconSize(val dimResId: Int) {
        LARGE(R.dimen.list_batch_pick_row_thumbnail_size_large),
        MEDIUM(R.dimen.list_batch_pick_row_thumbnail_size),
        SMALL(R.dimen.list_batch_pick_row_thumbnail_size_small)
    }

    init {
        // In layout preview nothing is injected, and the lateinit fields would throw if read.
        if (!isInEditMode) {
            (ComponentHolder.requireComponent(PickingViewParent::class.java) as PickingViewParent).inject(this)
        }
    }

    fun populate(
        size: Int,
        index: Int,
        fromName: String?,
        fromAvatarUrl: String?,
        fromAvatarDefault: String,
        item: ISOrderItem
    ) {
        imageView.isClickable = false

        // A quantity of -1.0 keeps the bold quantity prefix off the name, which the next line
        // replaces anyway.
        populateAndBadge(size, index, item, item.item, -1.0)
        nameTextView.text = item.formattedDisplayName(resources)

        val instructions = item.getConsolidatedInstructionsHtml()
        // This runs after populateAndBadge hid the note, so the note reappears only for non-empty
        // instructions.
        instructionsNoteView.bind(fromName, fromAvatarUrl, fromAvatarDefault, instructions)
        instructionsNoteView.text?.isNotBlank()

        // The detailed size is only shown for variable or loose-weight items
        val itemPriceInfo = item.detailedDisplaySize(context.resources, showTotalOnly = false, showTotalAndSize = true)
                ?.takeIf { item.item.isVariableItem || item.item.isLooseWeight } ?: item.displayUnitPrice(
                mShowPriceInformation, mCurrencyUtil, context.resources)
        descriptionTextView.text = itemPriceInfo
    }

    fun setIsCheckable(checkable: Boolean, hideToInvisible: Boolean) {
        // INVISIBLE keeps the checkbox's space; GONE collapses it.
        binding.orderItemCheckbox.visibility = if (checkable) View.VISIBLE else (if (hideToInvisible) View.INVISIBLE else View.GONE)
    }

    fun setIsChecked(isChecked: Boolean) {
        binding.orderItemCheckbox.isChecked = isChecked
    }

    fun populateAndBadge(size: Int, index: Int, orderItem: ISOrderItem?, item: ISItem, quantity: Double) {
        val status = orderItem?.status
        // Found, replaced and to-refund items get a tiny badge. Any other status, or no order
        // item, gets a medium one.
        val textType = when (status) {
            ISOrderItem.OrderItemStatus.FOUND,
            ISOrderItem.OrderItemStatus.REPLACED,
            ISOrderItem.OrderItemStatus.TO_REFUND -> BadgeType.Tiny
            else -> BadgeType.Medium
        }
        val drawable = badgeUtils.getBadgeDrawable(badgeTextView.context, index, textType)
        // The badge shows only when size exceeds 1; with size 1 its background is cleared and it
        // is hidden.
        val drawableOrNull = if (size > 1) drawable else null
        badgeTextView.background = drawableOrNull
        badgeTextView.isVisible = drawableOrNull != null

        nameTextView.text =
                if (quantity > 0) {
                    val stringBuilder = SpannableStringBuilder()
                    val qtyBuilder = SpannableStringBuilder()
                    qtyBuilder.append(Html.fromHtml("<b>" + item.qtyString(quantity) + "</b>", 0, null, null))
                    stringBuilder.append(qtyBuilder)
                    stringBuilder.append(" ").append(item.getFormattedDisplayName())
                    SpannedString(stringBuilder)
                } else {
                    item.getFormattedDisplayName()
                }


        // load image
        imageView.apply {
            // The missing-item drawable is shown while the photo loads.
            Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                            .data(item.imageUrlSafe())
                            .target(this)
                            .placeholder(com.instacart.shopper.picking.utils.R.drawable.missing_item)
                            .build()
            )
            isClickable = false
        }
        // Callers that need the note, such as populate, must bind it after this call.
        instructionsNoteView.isVisible = false

        // Without an order item or ordered weight, 0.0 is passed as the weight.
        val weight = orderItem?.orderedWeight ?: 0.0
        val itemPriceInfo = item.formattedDisplaySize(mCurrencyUtil, resources, weight)
        descriptionTextView.text = itemPriceInfo
    }

    fun setBadgeVisibility(visibility: Boolean) {
        badgeTextView.isVisible = visibility
    }

    // ui
    fun setContentAlpha(alpha: Float) {
        // The badge and checkbox keep full opacity.
        nameTextView.alpha = alpha
        descriptionTextView.alpha = alpha
        instructionsNoteView.alpha = alpha
        imageView.alpha = alpha
    }

    fun setSize(iconSize: IconSize) {
        val size = context.resources.getDimensionPixelSize(iconSize.dimResId)
        // Existing ConstraintLayout params are reused. Otherwise new ones anchor the photo below
        // the status layout, and then the size is applied.
        val params = imageView.layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(size, size).apply {
            topToBottom = R.id.order_item_status_layout
        }
        params.width = size
        params.height = size
        imageView.layoutParams = params
    }
}
