/*
 * Closed set of selection events: three data-free singletons plus OpenTrainingDeeplink, which
 * carries a url.
 */
package com.telvaren.onboarding.model

sealed class SectionSelectionEvent {
  object ShowCardLockedMessage : SectionSelectionEvent()
  object EmptyEvent : SectionSelectionEvent()
  object ContinueButtonClickedEvent: SectionSelectionEvent()
  data class OpenTrainingDeeplink(val url: String) : SectionSelectionEvent()
}
