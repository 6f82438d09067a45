/*
 * Inputs to training flows; events that act on a step carry it as an Int alongside the toggle
 * state, content or link.
 */
package com.instacart.shopper.training

sealed class TrainingEvent() {
  object LoadScreenEvent : TrainingEvent()
  data class ToggleClickedEvent(val toggled: Boolean, val step: Int) : TrainingEvent()
  data class OpenContentEvent(val step: Int, val contentData: ContentData) : TrainingEvent()
  object ClickBackEvent : TrainingEvent()
  data class ClickLinkEvent(val step: Int, val link: String) : TrainingEvent()
}
