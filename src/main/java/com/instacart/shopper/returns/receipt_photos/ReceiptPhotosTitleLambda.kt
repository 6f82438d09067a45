/*
 * This composable renders the receipt photo capture title string with the design system's default
 * title component.
 */
package com.instacart.shopper.returns.receipt_photos

import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.navigation.components.DefaultTitle
import com.instacart.shopper.returns.impl.R

internal val ReceiptPhotosTitleLambda: @Composable () -> Unit = {
  DefaultTitle(ResourceText(R.string.returns_receipt_photo_capture_title))
}
