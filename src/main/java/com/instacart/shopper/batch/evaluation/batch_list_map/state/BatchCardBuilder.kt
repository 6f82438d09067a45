/*
 * Builds the swipeable decline panel spec for batch cards: an enabled button with the remove icon
 * and decline text, carrying the caller's event.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.batch.card.BatchCardEvent
import com.instacart.shopper.batch.card.HiddenContentSpec
import com.instacart.shopper.batch.card.R

object BatchCardBuilder {

  fun declineHiddenContentSpec(event: BatchCardEvent) = HiddenContentSpec(
    buttonEnabled = true,
    text = ResourceText(R.string.decline_batch_hidden_panel_text),
    icon = Icons.Remove,
    event = event,
    isSwipeable = true
  )
}
