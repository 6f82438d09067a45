/*
 * Helpers over order deliveries for the picking screens. They join customer names into one phrase,
 * map a batch rank to a badge slot, count bags and decide whether the ID and alcohol data captured
 * at delivery is complete. hasAllAlcoholDataAtDelivery combines the name, birth date and license
 * expiry checks defined below, and each of these reads clientSettings.deliveryIdentification. The
 * date checks compare against the device's current time.
 */
package com.instacart.shopper.picking.utils

import android.content.res.Resources

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISGeographicalState
import com.instacart.shopper.data.scan.IdentificationType
import com.instacart.shopper.ext.isAtLeastOfAge
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ext.isToday

import java.util.Calendar
import java.util.Date

/**
 * Calendar months are zero-based, so 2 is March. The time-of-day fields keep the clock values from
 * when the Calendar was created, in the default time zone.
 */
val MARCH_1ST_2020: Date = Calendar.getInstance()
    .apply { set(2020, 2, 1) }.time

/**
 * Gives "A" for one name, "A" + and-separator + "B" for two, and a comma list for more. An empty
 * list gives an empty string.
 */
fun concatenateCustomerNamesString(list: ArrayList<String>, resources: Resources): String {
    if (list.isEmpty()) {
        return ""
    }

    val andSeparator = resources.getString(R.string.and_separator)
    val commaAndSeparator = resources.getString(R.string.comma_and_separator)
    val out = when (list.size) {
        1 -> {
            list[0]
        }

        2 -> {
            list.joinToString(separator = andSeparator)
        }

        else -> {
            // Example: ["Ann", "Bo", "Cy"] joins the leading names with ", " into "Ann, Bo", then
            // appends the comma-and separator and "Cy".
            list.subList(0, list.lastIndex).joinToString() + commaAndSeparator +
                list.last()
        }
    }
    return out
}

fun ISOrderDelivery.getBadgeIndex(): Int {
    // batchRank is treated as 1-based. Ranks below 1 fall back to slot 0, and larger ranks wrap
    // around. Example: with 4 labels, rank 1 gives 0 and rank 6 gives 5 % 4 = 1.
    val index = this.batchRank - 1
    if (index < 0) return 0
    return index % BadgeUtils.BADGE_LABELS_FOR_DELIVERY_RANK.size
}

fun ISOrderDelivery.getTotalBagsCount(): Int {
    // A non-empty bag list takes precedence. numOfBags is only a fallback, and a missing count
    // gives 0.
    return if (bags.size == 0) {
        numOfBags ?: 0
    } else {
        bags.size
    }
}

/**
 * Returns true at once when alcohol identification already exists. Otherwise it requires three
 * things: the captured ID data (only when an ID or age check is needed), the signature condition
 * and a submitted alcohol form.
 */
fun ISOrderDelivery.hasAllAlcoholDataAtDelivery(): Boolean {
    val currentDate = Date()

    // assume no signature required if signature file is present
    val signatureOK = !(requireSignature && clientSettings.deliverySignatureFilePath == null)

    if (!doesAlcoholIdentificationExist) {
        var dataAtDeliveryOK = true
        // When neither ID validation nor an age check is needed, the data check passes, and only
        // the signature and the form decide the result.
        if (needsIdValidation || needsAgeCheck) {
            val needsRecipientPermission = isRxDelivery == true
            // This is the full path for alcohol identification or Rx deliveries. It checks the
            // name, ID number, ID type, expiry (skipped for state IDs), birth date and, for a
            // passport, the country.
            if (needsAlcoholIdentification || needsRecipientPermission) {
                dataAtDeliveryOK = clientSettings.deliveryIdentification.name?.isRecipientNameValid() == true &&
                    // recipientNameOK
                    clientSettings.deliveryIdentification.isIdNumberValid() &&
                    // recipientIdNumberOK
                    clientSettings.deliveryIdentification.idType != null &&
                    // recipientIdTypeOK
                    (clientSettings.deliveryIdentification.idType == IdentificationType.state_id || isDeliveryLicenseExpiryDateValid()) &&
                    // licenseExpiryOK
                    isDeliveryBirthDateValid(currentDate) &&
                    // recipientBirthdayOK
                    (if (clientSettings.deliveryIdentification.idType == IdentificationType.passport) {
                        // A passport also needs a non-blank country string.
                        clientSettings.deliveryIdentification.countryString.isNotBlankNorNull()
                    } else {
                        !needsAlcoholIdentificationState || clientSettings.deliveryIdentification.idType != IdentificationType.passport
                    })
                // idCountryOK
            } else {
                // This is the lighter path, which checks only the name, expiry (skipped for state
                // IDs) and birth date. The ID number and ID type are not checked here.
                dataAtDeliveryOK =
                    clientSettings.deliveryIdentification.name?.isRecipientNameValid() == true &&
                        // recipientNameOK
                        (clientSettings.deliveryIdentification.idType == IdentificationType.state_id || isDeliveryLicenseExpiryDateValid()) &&
                        // licenseExpiryOK
                        isDeliveryBirthDateValid(currentDate) // recipientBirthdayOK
            }
        }
        // alcoholFormOK
        return dataAtDeliveryOK && signatureOK && clientSettings.hasSubmittedAlcoholForm
    }
    return true
}

fun ISOrderDelivery.isDeliveryBirthDateValid(
    currentDate: Date
): Boolean {
    // The result starts as not of age and is cleared only when a birth date reaches the minimum
    // age. A missing birth date therefore always ends invalid.
    var errorMessageResId: Int? = R.string.dob_not_of_age
    val dobInFuture = R.string.dob_in_future

    clientSettings?.deliveryIdentification?.dateOfBirth?.let {
        val minDate = identificationMinAge
        // latest birth date that still reaches the minimum age
        val minAgeDate = Calendar.getInstance().apply {
            time = currentDate
            add(Calendar.YEAR, -(minDate))
        }.time

        // The future check uses the real clock, not currentDate. A birth date exactly minAge years
        // before currentDate, to the millisecond, counts as of age. One a day later is still under
        // age.
        errorMessageResId = if (it.after(Date()))
            dobInFuture
        else if (it.before(minAgeDate))
            null
        else if (it == minAgeDate)
            null
        else
            R.string.dob_not_of_age
    }
    // This only swaps which error resource id is held. The value is never returned, because only
    // whether it is null matters.
    if (this.clientSettings?.deliveryIdentification?.dateOfBirth == null) {
        errorMessageResId = R.string.date_not_valid
    }
    val isValid = errorMessageResId == null
    return isValid
}

fun isExpiredLicenseAllowed(dateOfBirth: Date?, dateOfExpiration: Date, state: ISGeographicalState?): Boolean {
    // && binds tighter than ||. The rule reads: 65 or older, or else 35 or older with an expiry
    // after March 1, 2020 and a state other than California or New York. Example: a 40-year-old in
    // another state with a recently expired license passes. A null state passes the state test.
    return (dateOfBirth != null && dateOfBirth.isAtLeastOfAge(65)) ||
        (dateOfBirth != null && dateOfBirth.isAtLeastOfAge(35)) &&
        dateOfExpiration.after(MARCH_1ST_2020) &&
        state !in listOf(
            ISGeographicalState.CALIFORNIA,
            ISGeographicalState.NEW_YORK
        )
}

fun ISOrderDelivery?.isDeliveryLicenseExpiryDateValid(): Boolean {
    var errorMessageResId: Int? = null
    // An expiry is valid when it is in the future or today. A past expiry passes only if
    // isExpiredLicenseAllowed allows it. A null receiver or null clientSettings leaves the result
    // valid.
    val checkExpireDate = this?.clientSettings?.deliveryIdentification?.dateOfExpiration
    if (this != null) {
        clientSettings?.let { settings ->
            if (checkExpireDate == null) {
                errorMessageResId = R.string.date_not_valid
            } else if (!checkExpireDate.after(Date()) && !checkExpireDate.isToday()) {
                if (!isExpiredLicenseAllowed(
                        settings.deliveryIdentification.dateOfBirth,
                        checkExpireDate,
                        address?.geographicalState
                    )
                ) {
                    errorMessageResId = R.string.license_expiry_not_of_age
                }
            }
        }
    }

    val isValid = errorMessageResId == null
    return isValid
}

fun ISOrderDelivery.isSplit(): Boolean {
    return orderSplits.isNotEmpty()
}

/**
 * Only the space character separates name parts, and empty parts from repeated spaces are dropped.
 * So "Ann  Lee" counts as two parts, while a name joined by a tab counts as one.
 */
fun String?.isRecipientNameValid(): Boolean {
    // full name can't be empty
    if (!isNotBlankNorNull()) return false

    // full name can have first, middle, last name and suffix also
    val fullNameArray = this?.split(" ")

    // empty parts are ignored; at least two name parts are required
    fullNameArray?.let { list ->
        return list.asSequence()
            .filterNot { it.isEmpty() }
            .toList()
            .size > 1
    }
    return false
}
