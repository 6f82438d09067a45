package com.instacart.shopper.delivery.identification

import com.instacart.shopper.data.scan.IdentificationType
import com.instacart.shopper.scan.IdentificationParsingData
import java.util.Calendar
import java.util.Date

/**
 * Fills in a default ID type and state. It returns the receiver itself when neither default
 * applies.
 */
internal fun IdentificationFlowData.applyDefaultsIfNeeded(
  scanResult: IdentificationParsingData?,
  transformer: IdentificationTransformer
): IdentificationFlowData {
  var newIdentification = identification

  /**
   * If the identification type is missing, default it to drivers license.
   */
  if (needsIdentification && identification.idType == null) {
    newIdentification = identification.copy(idType = IdentificationType.drivers_license)
  }

  /**
   * Automatically selecting the identification state when the user might not be aware they have
   * to do so.
   */
  if (identification.idType != IdentificationType.passport &&
    needsAlcoholIdentificationState && scanResult != null && identification.state == null
  ) {
    // These checks read the original identification, so a type just defaulted to drivers_license
    // still counts as not passport. The first region for the country is picked.
    val availableRegions = transformer.getRegionCodes(identification.country)
    if (availableRegions.isNotEmpty()) {
      newIdentification = newIdentification.copy(state = availableRegions.first())
    }
  }

  if (newIdentification == identification) {
    return this
  }

  return this.copy(identification = newIdentification)
}

/**
 * True when the person is at least identificationMinAge today. With a minimum age of 21, now minus
 * 21 years is the latest allowed birth date, and that exact instant still passes.
 */
internal fun IdentificationFlowData.isBirthDateValid(): Boolean {
  val currentDate = Date() // Warning: this might need to deal with timezones

  // They haven't even set a date yet
  val birthDate = identification.dateOfBirth ?: return false

  // The birthdate can't be weird
  if (birthDate.after(currentDate)) {
    return false
  }

  val calendar: Calendar = Calendar.getInstance()
  calendar.time = currentDate
  calendar.add(Calendar.YEAR, identificationMinAge * -1)
  val maximumDateOfBirth = calendar.time
  val lowerDateLimit = birthDate.before(maximumDateOfBirth)
  val upperDateLimit = maximumDateOfBirth == birthDate
  return (lowerDateLimit || upperDateLimit)
}

internal fun IdentificationFlowData.isExpiryDateValid(): Boolean {
  // They haven't even set a date yet
  val expiryDate = identification.dateOfExpiration ?: return false

  // A future expiry passes. A past one passes only on the same calendar day.
  if (expiryDate.after(Date())) {
    return true
  }

  val now = Calendar.getInstance()
  val currentYear = now.get(Calendar.YEAR)
  val currentDay = now.get(Calendar.DAY_OF_YEAR)
  val expiryCal = Calendar.getInstance().apply {
    time = expiryDate
  }
  val expiryYear = expiryCal.get(Calendar.YEAR)
  val expiryDay = expiryCal.get(Calendar.DAY_OF_YEAR)

  // An expiry at 00:00 today passes, but one from yesterday fails.
  return expiryYear == currentYear && expiryDay == currentDay
}
