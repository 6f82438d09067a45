/*
 * Lists three message kinds; entry order fixes ordinals, so append new ones.
 */
package com.instacart.shopper.analytics.structured

enum class TranslationMsgType {
    ORDER_ITEM,
    DELIVERY_INSTRUCTION,
    SHOPPER_CHAT
}
