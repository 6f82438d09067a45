/*
 * Each implementation pairs a raw Long id with a fixed ShopperFeedback item-id type and issue
 * type, so callers pass one value and get all three fields. A shopper order item maps to a
 * quantity issue, and a retailer transaction new item maps to a new-item issue.
 */
package com.instacart.shopper.reconciliation.survey

import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback

/**
 * Various ways to identify the item that has an issue.
 */
sealed interface IssueIdentifier {

    val id: Long

    val itemIdType: ShopperFeedback.ItemIdType

    val issueType: ShopperFeedback.IssueType

    data class ShopperOrderItem(override val id: Long) : IssueIdentifier {
        override val itemIdType: ShopperFeedback.ItemIdType = ShopperFeedback.ItemIdType.ITEM_ID_TYPE_SHOPPER_ORDER_ITEM_ID

        override val issueType: ShopperFeedback.IssueType = ShopperFeedback.IssueType.ISSUE_TYPE_ITEM_QUANTITY
    }

    data class RetailerTransactionNewItem(override val id: Long) : IssueIdentifier {
        override val itemIdType: ShopperFeedback.ItemIdType = ShopperFeedback.ItemIdType.ITEM_ID_TYPE_RETAILER_TRANSACTION_NEW_ITEM_ID

        override val issueType: ShopperFeedback.IssueType = ShopperFeedback.IssueType.ISSUE_TYPE_NEW_ITEM
    }
}
