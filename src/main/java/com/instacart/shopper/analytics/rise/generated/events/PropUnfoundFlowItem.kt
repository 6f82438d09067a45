/*
 * Pairs an item id with a product id as an immutable value with equality over both, and converts
 * it to the proto message field for field.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseProp
import com.instacart.shopper.analytics.rise.generated.protos.PropUnfoundFlowItem as ProtoPropUnfoundFlowItem

class PropUnfoundFlowItem(
    val itemId: Long,
    val productId: Long,
) : BaseMessage(), IBaseProp {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PropUnfoundFlowItem) return false
        if (itemId != other.itemId) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: itemId 1 and productId 2 hash to 1 * 31 + 2 = 33, since Long.hashCode of a
        // small non-negative value is the value itself.
        var result = itemId.hashCode()
        result = result * 31 + productId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PropUnfoundFlowItem(itemId=$itemId, productId=$productId)"
    }

    override fun toProtobuf(): ProtoPropUnfoundFlowItem = ProtoPropUnfoundFlowItem(
        item_id = itemId,
        product_id = productId,
    )

}
