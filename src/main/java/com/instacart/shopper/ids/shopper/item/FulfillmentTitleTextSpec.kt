/*
 * Builds the title line shown for an item during fulfillment: an optional bold quantity, the
 * display name with matching words underlined, and the variant values in bold italics. The
 * secondary constructors read ISItem and ISOrderItem to work out displayQuantity, then copy the
 * item's tags and variant values. value() reads those fields each time it is composed. A non-null
 * rxIndexOrder replaces all of that with a bold prescription title. qtyString turns a number into
 * text and picks a unit from fields on the item.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.data.R
import com.instacart.shopper.data.orderitem.CustomerRequestUnit
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange

import java.text.DecimalFormat

class FulfillmentTitleTextSpec(
    val displayName: String?,
    val rxIndexOrder: Int?
) : RichTextSpec {

    /**
     * Only the secondary constructors set this. A spec built with the primary constructor keeps
     * null here, so its title has no quantity prefix.
     */
    var displayQuantity: String? = null

    var tags = listOf<String>()

    var variants = listOf<Any?>()

    constructor(item: ISItem, displayQuantity: Double?) : this(item.displayName, null) {
        // A null quantity leaves displayQuantity null rather than formatting zero.
        this.displayQuantity = displayQuantity?.run { item.qtyString(this) }
        tags = item.tags
        variants = item.variants?.map { it.value }.orEmpty()
    }

    constructor(orderItem: ISOrderItem, rxIndex: Int?, item: ISItem = orderItem.item) : this(item, orderItem, rxIndex, false)

    /**
     * The quantity comes from the first case that applies. A user-requested replacement for this
     * same item shows the replacement quantity. A shopper-added item, or preferOrdered, shows the
     * delivered weight or count. Any other item shows the ordered weight or count.
     */
    constructor(item: ISItem, orderItem: ISOrderItem, rxIndex: Int?, preferOrdered: Boolean) : this(item.displayName, rxIndex) {

        // Only a replacement requested by the customer overrides the shown quantity
        val orderItemChanged = orderItem.lastOrderItemChange?.takeIf {
            val replacementByUser = it.createdByType == ISOrderItemChange.CreatedBy.User
                    && it.request == ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER
            replacementByUser
        }

        val changedItem = orderItemChanged?.item

        // A replacement whose item id differs from item.id falls through to the next branches, as
        // if no change existed.
        displayQuantity = if (orderItemChanged != null
            && changedItem != null
            && item.id == changedItem.id
        ) {
            item.qtyString(orderItemChanged.quantity)
        } else if (orderItem.isShopperAdded || preferOrdered) {
            // A delivered amount of zero shows no quantity
            if (item.isLooseWeight()) orderItem.deliveredWeightSafe.takeIf { it != 0.0 }?.let { item.qtyString(it) }
            else orderItem.deliveredQuantitySafe.takeIf { it != 0.0 }?.let { item.qtyString(it) }
        } else {
            if (item.isLooseWeight()) item.qtyString(orderItem.orderedWeight)
            else item.qtyString(orderItem.orderedQuantity)
        }
        tags = item.tags
        variants = item.variants?.map { it.value }.orEmpty()
    }

    override fun inlineContent(): Map<String, InlineTextContent> = emptyMap()

    @Deprecated("")
    override fun onAnnotatedStringClick(): ((AnnotatedString.Range<String>) -> Unit)? = null

    /**
     * Only displayName and rxIndexOrder are compared. Two specs that differ only in quantity, tags
     * or variants are equal and share a hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FulfillmentTitleTextSpec) return false

        if (displayName != other.displayName) return false
        if (rxIndexOrder != other.rxIndexOrder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayName?.hashCode() ?: 0
        result = 31 * result + (rxIndexOrder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FulfillmentTitleTextSpec(displayName=$displayName, rxIndexOrder=$rxIndexOrder)"
    }

    @Composable
    override fun value(): AnnotatedString {
        return buildAnnotatedString {
            // A local copy lets the nullable property be smart-cast to Int.
            val rxIndex = rxIndexOrder
            if (rxIndex != null) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.prescription_title, rxIndex))
                }
            } else {
                displayQuantity?.let { displayQuantity ->
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(displayQuantity)
                    }
                    append(" ")
                }
                displayName?.let { displayName ->
                    val local = LocalResources.current
                    // Words that contain a tag or dietary label are underlined
                    val keywords = mutableListOf<String>().apply {
                        addAll(tags)
                        addAll(
                            arrayOf(
                                local.getString(R.string.organic),
                                local.getString(R.string.kosher),
                                local.getString(R.string.gluten_free)
                            )
                        )
                    }
                    // Splitting on a single space turns consecutive spaces into empty words. Every
                    // word, the last one included, gets a trailing space.
                    val list = displayName.split(" ")
                    list.forEach {
                        // Matching is a case-insensitive substring test. For example, the tag
                        // "Organic" also underlines "Organics".
                        if (keywords.isNotEmpty() && keywords.any { k -> it.contains(k, true) }) {
                            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                append(it)
                            }
                        } else {
                            append(it)
                        }
                        append(" ")
                    }
                }
                // Variants follow the name after ", " and are joined with ", ". When the list is
                // empty, nothing is added.
                variants.takeIf { it.isNotEmpty() }?.let { vars ->
                    append(", ")
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic, fontWeight = FontWeight.Bold)) {
                        append(vars.joinToString(", "))
                    }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun ISItem.qtyString(qty: Double): String = StringBuilder().apply {
            // The pattern keeps at most two decimals and adds a trailing space. For example, 2.5
            // becomes "2.5 ", 3.0 becomes "3 " and 1.234 becomes "1.23 ".
            val formatQty = DecimalFormat("#.## ").format(qty)
            append(formatQty)

            // Loose-weight items always use costUnit.
            if (isLooseWeight()) {
                append(costUnit.value)
            } else {
                val sizeUom = sizeUomVariable
                val reqUnit = customerRequestUnit
                val displayUnit = displayRequestUnit
                // A specified customer request unit wins whether or not a size exists. Otherwise,
                // with qty 2 and sizeUom "12 oz", the result is "2 12 oz x", and with no size it
                // is "2 x".
                if (sizeUom.isNullOrBlank().not()) {
                    if (reqUnit != CustomerRequestUnit.UNSPECIFIED) {
                        append(displayUnit)
                    } else {
                        append("$sizeUom x")
                    }
                } else {
                    if (reqUnit != CustomerRequestUnit.UNSPECIFIED) {
                        append(displayUnit)
                    } else {
                        append("x")
                    }
                }
            }
        }.toString()
    }
}
