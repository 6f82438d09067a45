/*
 * Base for content slots that render a Toll, always using the car icon.
 */
package com.instacart.shopper.batch.acceptance.sheet.ui.views

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.batch.acceptance.sheet.Toll

abstract class TollSlot(val toll: Toll) : ContentSlot {
  /**
   * Subclasses pass this icon to their toasts.
   */
  val icon: Icons = Icons.Car
}
