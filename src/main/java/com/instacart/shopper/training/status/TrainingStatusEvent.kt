/*
 * Inputs the training status screen reacts to: help, load and close, plus clicks carrying a link
 * string; the locked-card event also carries the message to show.
 */
package com.instacart.shopper.training.status

sealed class TrainingStatusEvent {
  object ClickHelpEvent : TrainingStatusEvent()
  object ScreenLoadEvent : TrainingStatusEvent()
  object ScreenCloseEvent : TrainingStatusEvent()
  data class ClickButtonEvent(val link: String) : TrainingStatusEvent()
  data class ClickLinkEvent(val link: String) : TrainingStatusEvent()
  data class ShowCardLockedMessageEvent(val message: String, val link: String) :
    TrainingStatusEvent()
}
