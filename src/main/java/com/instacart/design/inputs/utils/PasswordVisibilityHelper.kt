/*
 * Toggles masking of a password Input. setup applies the current state by swapping the end icon
 * and the transformation method. It then installs an end-icon click handler that flips the state
 * and calls setup again, so one setup call starts the cycle.
 */
package com.instacart.design.inputs.utils

import android.text.method.PasswordTransformationMethod
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.icon.IconResource
import com.instacart.design.inputs.Input

/**
 * Helper for hiding/showing password on the EditText field
 */
@Deprecated(message = "Use PasswordVisibilityHelper from inputs_compose")
public class PasswordVisibilityHelper(val input: Input) {

  /**
   * A single reused instance, so the inequality check below can see when nothing changed.
   */
  private val transformationMethod: PasswordTransformationMethod = PasswordTransformationMethod()
  private var passwordVisible: Boolean = false

  fun setup() {
    val ctx = input.context
    val newTransformationMethod : PasswordTransformationMethod?
    val newIconType : IconResource
    if (passwordVisible) {
      newTransformationMethod = null
      newIconType = Icons.Shown
    } else {
      newTransformationMethod = transformationMethod
      newIconType = Icons.Hidden
    }
    input.setEndIconContentDescription("")
    input.setEndIcon(newIconType.toDrawable(ctx, null))
    if (input.transformationMethod != newTransformationMethod) {
      input.transformationMethod = newTransformationMethod
      val text = input.text
      // Puts the cursor at the end of the text after a switch; a null text gives position 0.
      input.selection = text?.length ?: 0
    }
    input.setOnEndIconClick {
      passwordVisible = !passwordVisible
      setup()
    }
  }
}
