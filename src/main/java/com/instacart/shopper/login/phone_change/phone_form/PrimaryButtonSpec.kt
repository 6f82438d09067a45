/*
 * Holds the text and the loading flag for a form's primary button.
 */
package com.instacart.shopper.login.phone_change.phone_form

import com.instacart.design.compose.atoms.text.TextSpec

data class PrimaryButtonSpec(
  val text: TextSpec,
  val loading: Boolean
)
