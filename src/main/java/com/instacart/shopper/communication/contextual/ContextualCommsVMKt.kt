@file:JvmName("ContextualCommsVMKt")

package com.instacart.shopper.communication.contextual

import android.text.Html
import com.instacart.shopper.data.orderitem.ISOrderItem

/**
 * Builds "name, variants", for example "Milk, 1 gal"; the comma appears only when variants exist.
 */
fun ISOrderItem.displayName(): String = buildString {
  append(item.displayName)
  val formattedVariants = item.formattedVariants()
  if (formattedVariants.isNotEmpty()) {
    append(", ")
    // Variants may carry HTML markup; append them as plain text.
    append(Html.fromHtml(formattedVariants, Html.FROM_HTML_MODE_LEGACY, null, null).toString())
  }
}
