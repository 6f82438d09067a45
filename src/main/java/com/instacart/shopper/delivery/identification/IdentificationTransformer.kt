/*
 * Turns identification flow data and an optional scan result into the form's UI state: which
 * fields show, their display text, each field's validity and whether Next is enabled. toUiState
 * derives each piece from the flow data's identification in turn and uses getRegionCodes for the
 * region list of the ID's country.
 */
package com.instacart.shopper.delivery.identification

import android.content.res.Resources
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.data.delivery.Country
import com.instacart.shopper.data.scan.IdentificationType
import com.instacart.shopper.delivery.identification.impl.R
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.localization.getRegionCodes
import com.instacart.shopper.picking.utils.isRecipientNameValid
import com.instacart.shopper.scan.IdentificationParsingData
import java.util.Calendar
import java.util.Date

internal class IdentificationTransformer(
  val resources: Resources
) {
  // without a country the US regions are used
  fun getRegionCodes(country: Country?) = getRegionCodes(resources.getStringArray(
    when (country) {
      null,
      Country.UnitedStates -> R.array.regions_usa
      Country.Canada -> R.array.regions_canada
      Country.Australia -> R.array.regions_australia
    }
  ))

  fun toUiState(
    flowData: IdentificationFlowData?,
    scanResult: IdentificationParsingData?,
    canIgnoreMismatch: Boolean
  ): IdentificationUiState {

    // Without flow data nothing else can be derived, so a bare state built from a single false
    // argument is returned.
    if (flowData == null) return IdentificationUiState(false)

    // Only the presence of a scan result is used here; its content is never read.
    val isScanned = scanResult != null

    val identification = flowData.identification

    // Expiry shows whenever identification is needed unless the type is state_id; a null type
    // still shows it.
    val needsExpiry: Boolean =
      flowData.needsIdentification &&
        identification.idType != IdentificationType.state_id

    // The state selector needs a non-passport type, the alcohol-state flag and a scan together, so
    // a form without a scan result never shows it.
    val needsState : Boolean = identification.idType != IdentificationType.passport &&
      flowData.needsAlcoholIdentificationState &&
      isScanned

    // Country shows for every type except state_id, including a null type.
    val needsCountry : Boolean = identification.idType != IdentificationType.state_id

    // An unset type or country is shown as an empty string.
    val idType = identification?.idType?.run {
      resources.getString(labelResId)
    } ?: ""

    val totalName = identification.name.orEmpty()

    val idCountry = identification.country?.run {
      resources.getString(displayName)
    } ?: ""

    val idState = identification.state.orEmpty()

    val idNumber = identification.idNumber.orEmpty()

    val idDob = identification.dateOfBirthString.orEmpty()

    val idExpirationDate = identification.dateOfExpirationString.orEmpty()

    // A null country falls back to the US regions through getRegionCodes.
    val regionCodes = getRegionCodes(identification.country)

    // Submit is only gated when ID validation or an age check is needed; otherwise it is always
    // enabled.
    val enableSubmit = when {
      flowData.needsIdValidation || flowData.needsAgeCheck -> {
        when {
          flowData.needsAlcoholIdentification || flowData.isRxDelivery -> {
            // A null name fails here, since null == true is false.
            identification.name?.isRecipientNameValid() == true &&
              identification.isIdNumberValid() &&
              identification.idType != null &&
              (identification.idType == IdentificationType.state_id || flowData.isExpiryDateValid()) &&
              flowData.isBirthDateValid() &&
              when {
                // Location check: state_id needs a country string, a scanned non-passport
                // alcohol-state flow needs a state, and anything else passes.
                identification.idType == IdentificationType.state_id -> identification.countryString.isNotBlankNorNull()
                identification.idType != IdentificationType.passport && flowData.needsAlcoholIdentificationState && isScanned -> identification.state.isNotBlankNorNull()
                else -> true
              }
          }

          else -> {
            // Other deliveries check only name, expiry (skipped for state_id) and birth date.
            identification.name?.isRecipientNameValid() == true &&
              (identification.idType == IdentificationType.state_id || flowData.isExpiryDateValid()) &&
              flowData.isBirthDateValid()
          }
        }
      }

      else -> true
    }

    // When mismatches can be ignored, a null name is valid and only a present invalid name errors;
    // otherwise a null name errors too.
    val nameValidity: Validity = if (canIgnoreMismatch) {
      when {
        identification.name?.isRecipientNameValid() == false ->
          Validity.Error(
            text = ResourceText(R.string.full_name_invalid),
          )

        else -> Validity.Valid
      }
    } else {
      when {
        identification.name?.isRecipientNameValid() == true -> Validity.Valid
        else -> Validity.Error(
          text = ResourceText(R.string.full_name_invalid),
        )
      }
    }

    val idValidity: Validity = when {
      // Only an empty, non-null ID number errors; null stays valid.
      identification.idNumber?.isEmpty() == true -> Validity.Error(ResourceText(R.string.id_number_invalid))
      else -> Validity.Valid
    }

    val now = Date()
    // With no birth date there is no error. With a minimum age of 21, the cutoff is now minus 21
    // years.
    val dobError: Int? = identification?.dateOfBirth?.let { dob ->
      // latest birth date that still meets the minimum age
      val cal = Calendar.getInstance()
      cal.time = now
      cal.add(Calendar.YEAR, -flowData.identificationMinAge)
      when {
        dob.after(Date()) -> com.instacart.shopper.picking.utils.R.string.dob_in_future
        // Not before the cutoff and not equal to it means strictly later, so a birth date exactly
        // at the cutoff passes.
        !dob.before(cal.time) && cal.time != dob -> com.instacart.shopper.picking.utils.R.string.dob_not_of_age
        else -> null
      }
    }

    val dobValidity: Validity = dobError?.let {
      Validity.Error(ResourceText(it))
    } ?: Validity.Valid

    val expiryError: Int? = identification.dateOfExpiration?.let { expDate ->
      // an ID that expires today is still accepted
      val currentCal = Calendar.getInstance()
      val expCal = Calendar.getInstance()
      expCal.time = expDate
      // Year and day-of-year are compared, so any time today counts regardless of the hour.
      val expDateIsToday: Boolean =
        currentCal[Calendar.YEAR] == expCal[Calendar.YEAR] &&
          currentCal[Calendar.DAY_OF_YEAR] == expCal[Calendar.DAY_OF_YEAR]
      when {
        // Errors only when expiry is neither after now nor today, i.e. an earlier day.
        !(expDate.after(Date()) || expDateIsToday) -> com.instacart.shopper.picking.utils.R.string.license_expiry_not_of_age
        else -> null
      }
    }

    val expiryValidity: Validity = expiryError?.let {
      Validity.Error(ResourceText(it))
    } ?: Validity.Valid

    // Visibility flags come from the rules above; throwable and modalSheet start null.
    return IdentificationUiState(
      isLoading = false,
      showIdTypeSelector = flowData.needsIdentification,
      showExpirationField = needsExpiry,
      showStateSelector = needsState,
      showCountrySelector = needsCountry,
      selectedIdTypeText = idType,
      recipientName = totalName,
      selectedCountryText = idCountry,
      selectedStateText = idState,
      idNumber = idNumber,
      dobDisplayText = idDob,
      expirationDisplayText = idExpirationDate,
      regionCodes = regionCodes,
      isNextEnabled = enableSubmit,
      recipientNameValidity = nameValidity,
      idNumberValidity = idValidity,
      dobValidity = dobValidity,
      expiryValidity = expiryValidity,
      throwable = null,
      modalSheet = null
    )
  }
}
