package com.instacart.shopper.delivery.identification

import com.instacart.shopper.data.delivery.Country as IdCountry
import com.instacart.shopper.data.scan.IdentificationType
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.scan.IdentificationParsingData
import java.util.Date

/**
 * What the identification form sends its view model.
 */
sealed class Event : MviEvent() {
  /**
   * Opens the form; the scan result, when there is one, is written to the form first.
   */
  data class LoadEvent(val identificationScanResult: IdentificationParsingData?) : Event()

  /**
   * One field of the form set to a new value.
   */
  sealed class EditEvents : Event() {
    data class IdNumber(val data: String?) : EditEvents()
    data class Name(val data: String?) : EditEvents()
    data class Country(val data: IdCountry?) : EditEvents()
    data class State(val data: String?) : EditEvents()
    data class Dob(val data: Date?) : EditEvents()
    data class Expiration(val data: Date?) : EditEvents()
    data class IdType(val data: IdentificationType?) : EditEvents()
  }

  data class InputClick(val type: InputType) : Event()

  class NextClickedEvent : Event()

  class RemoveAlert : Event()
}
