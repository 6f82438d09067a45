/*
 * Lists kinds of product, each paired with the string code held in value.
 */
package com.instacart.shopper.data.orderitem

enum class ProductType(val value: String) {
    NORMAL("normal"),
    LOOSE_WEIGHT("looseweight"),
    VARIABLE("variable"),
    SAMPLE("sample"),
    PROMO("promo"),
    UNKNOWN("");
}
