package com.instacart.shopper.reimbursement.edit.requested.amount.currency.currency

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats typed digits as an amount of the locale's currency. The digits are the amount in its
 * smallest unit, so with two fraction digits "1234" gives "$12.34" in the US locale.
 */
object CurrencyTextFormatter {
    /**
     * Throws IllegalArgumentException when input holds no digit.
     */
    fun formatText(input: String, locale: Locale, edi: Int): String {
        val digits = input.replace("[^0-9]".toRegex(), "")
        require(digits.isNotEmpty()) { "No digits in $input" }
        val formatter = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
        formatter.currency = getCurrencyForLocale(locale)
        formatter.minimumFractionDigits = edi
        formatter.maximumFractionDigits = edi
        return formatter.format(BigDecimal(digits).movePointLeft(edi))
    }
}

/**
 * The currency of the locale's country.
 */
fun getCurrencyForLocale(locale: Locale): Currency = Currency.getInstance(locale)
