/*
 * Pairs a display title with the PickItemEvent that goes with it.
 */
package com.instacart.shopper.automate.picking.item

import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text

data class HelpAction(
  val title: Text,
  val event: PickItemEvent,
) {

  /**
   * Title-only actions use this constructor, and their event defaults to PickItemEvent.None.
   */
  constructor(text: ResourceText) : this(
    title = text,
    event = PickItemEvent.None,
  )
}
