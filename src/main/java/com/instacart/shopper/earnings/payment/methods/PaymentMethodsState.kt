/*
 * Immutable screen state for the payment methods list: a title, optional error, toast and sheet
 * specs, a loading flag, method sections and an optional footer row.
 */
package com.instacart.shopper.earnings.payment.methods

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.earnings.payment.methods.impl.R
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

/**
 * The defaults describe the initial load: isLoading is true, sections are empty and every optional
 * spec is null, so a fresh instance carries only the title.
 */
data class PaymentMethodsState(
    val title: ResourceText = ResourceText(R.string.is_payment_methods_screen_title),
    val errorContentSpec: ErrorContentSpec? = null,
    val toastEffectSpec: ToastEffectSpec? = null,
    val sheetDelegate: SheetDelegate? = null,
    val isLoading: Boolean = true,
    val sections: List<MethodSection> = listOf(),
    val footer: DsRowSpec? = null,
)
