/*
 * Names each checkout intro instruction and pairs every constant with a distinct lowercase string
 * key; for example, SkipPayment carries "skip_payment".
 */
package com.instacart.shopper.checkout.intro

enum class InstructionName(val key: String) {
    AvoidSelfCheckout("self_checkout"),
    BarcodeCompliance("tracking"),
    CreditPayment("credit"),
    DebitPayment("debit"),
    MixedPayment("mixed_payment"),
    SkipPayment("skip_payment"),
    InstacartShopper("instacart_shopper"),
    NoCard("no_card"),
    ScanCode("scan_code"),
    Unknown("unknown")
}
