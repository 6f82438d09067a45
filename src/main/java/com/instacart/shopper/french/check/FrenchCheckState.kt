/*
 * Screen state: the chosen answer, NOTHING until the user picks one, and whether submit shows
 * loading.
 */
package com.instacart.shopper.french.check

data class FrenchCheckState(
  val selection: Selection = Selection.NOTHING,
  val isButtonLoading: Boolean = false
) {

  enum class Selection {
    YES,
    NO,
    NOTHING
  }
}
