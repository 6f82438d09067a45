/*
 * Rows of the training status list, each either a card or a plain header.
 */
package com.instacart.shopper.training.status

import com.instacart.shopper.training.TrainingStatus

sealed class TrainingStatusSection {
  data class Card(
    val status: TrainingStatus?,
    val title: String,
    val description: String,
    val statusTitle: String?,
    val statusTitleColor: String?,
    val imageUrl: String?,
    val link: String,
    val allowClicks: Boolean,
    val showAsIfDisabled: Boolean,
    val locked: Boolean,
    val isEdit: Boolean,
  ) : TrainingStatusSection() {
    val event: TrainingStatusEvent

    /**
     * Fixed at construction: a present, locked status gives ShowCardLockedMessageEvent with its
     * message and the link, while a null or unlocked status gives ClickLinkEvent; the card's own
     * locked field plays no part.
     */
    init {
      event = if (status != null && status.locked) {
        TrainingStatusEvent.ShowCardLockedMessageEvent(status.message, link)
      } else {
        TrainingStatusEvent.ClickLinkEvent(link)
      }
    }
  }

  data class SectionHeader(val title: String) : TrainingStatusSection()
}
