/*
 * Holds a composable lambda that renders one localized body paragraph in the regular body style,
 * padded by Keyline.
 */
package com.instacart.shopper.delivery.delivered

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.delivery.delivered.impl.R

/**
 * Kept as a value of type () -> Unit, so it can be passed straight into any composable slot that
 * expects that type.
 */
internal val alreadyDeliveredScaffoldBody: @Composable () -> Unit = {
  Text(
    text = ResourceText(R.string.dd_body),
    modifier = Modifier.padding(Keyline),
    style = TextStyleSpec.BodyRegular
  )
}
