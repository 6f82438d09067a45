/*
 * Holds the immutable state of a bank-details form: a loading flag, an error message, the region,
 * and separate value/error field pairs for US, Canada and Australia numbers.
 */
package com.instacart.shopper.earnings.adddirectdeposit

import com.instacart.shopper.localization.Region

/**
 * Defaults describe an idle, error-free USA form with empty fields.
 */
data class DirectDepositVS(

    val isLoading: Boolean = false,
    val error: String? = null,
    val skipUpdatingNumbersUi: Boolean = false,
    val region: Region = Region.USA,

    val routingNumber: FormField = FormField(),
    val usAccountNumber: FormField = FormField(),

    val transitNumber: FormField = FormField(),
    val financialInstitution: FormField = FormField(),
    val canadaAccNumber: FormField = FormField(),

    val ausBsbNumber: FormField = FormField(),
    val ausAccNumber: FormField = FormField()
)
