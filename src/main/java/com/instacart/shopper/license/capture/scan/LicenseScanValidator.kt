/*
 * Decides through the static isSelfScan whether a scanned ID belongs to the driver. It first
 * matches the scan against the driver's "first last" name and against the full name. Each check is
 * paired with the month-and-day birth date when the driver has one, or with the full birthday
 * otherwise. If neither check matches and the scanned name has two or more parts, a looser token
 * check runs. That check passes only when the scanned name contains both the driver's first and
 * last name words and the birth dates agree.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.delivering.util.AgeUtilImpl
import com.instacart.shopper.ext.isSameDay
import com.instacart.shopper.scan.IdentificationParsingData

import java.util.Locale

class LicenseScanValidator(val ageUtil: AgeUtilImpl) {
    companion object {
        @JvmStatic
        internal fun isSelfScan(identification: IdentificationParsingData, driver: ISDriver): Boolean {
            // A non-null, non-empty birthMonthAndDay picks month-and-day comparison for every
            // check below; otherwise the full birthday is used.
            val canUseBirthMonthAndDayDate = driver.birthMonthAndDay.isNullOrEmpty().not()

            val isScanSameAsDriverFirstNameLastName = if (canUseBirthMonthAndDayDate) {
                isScanSameAsAnotherUsingObfuscatedDob(identification, String.format(Locale.US, "%s %s", driver.firstName, driver.lastName), driver.birthMonthAndDayDate())
            } else {
                isScanSameAsAnotherUsingFullDob(identification, String.format(Locale.US, "%s %s", driver.firstName, driver.lastName), driver.birthday)
            }

            val isScanSameAsDriverFullName = if (canUseBirthMonthAndDayDate) {
                isScanSameAsAnotherUsingObfuscatedDob(identification, driver.fullName, driver.birthMonthAndDayDate())
            } else {
                isScanSameAsAnotherUsingFullDob(identification, driver.fullName, driver.birthday)
            }

            val isScanSameAsDriverName = isScanSameAsDriverFirstNameLastName || isScanSameAsDriverFullName

            val scannedId = identification.fullName?.lowercase()

            // A name match returns true. A null scanned name returns false at once, without the
            // token fallback.
            return if (isScanSameAsDriverName || scannedId == null) {
                isScanSameAsDriverName
            } else {
                // The scan is split on spaces and commas. For example, "doe, john" becomes [doe,
                // "", john]: that is three parts, so the fallback runs.
                val scannedNames = scannedId.split(" ", ",").map { it.lowercase() }
                if (scannedNames.size >= 2) {
                    val profileNames = driver.fullName.split(" ", ",").map { it.lowercase() }

                    // On edge cases, first/last names may not be properly split. So allow fallback to full name breakdown
                    val profileFirstName =
                        driver.firstName.split(" ", ",").firstOrNull().takeIf { !it.isNullOrEmpty() }?.lowercase() ?: profileNames.firstOrNull()
                    // A blank first or last name fails takeIf and falls back to the first or last
                    // word of fullName.
                    val profileLastName = driver.lastName.split(" ", ",").lastOrNull().takeIf { !it.isNullOrEmpty() }?.lowercase()
                        ?: profileNames.lastOrNull()

                    val areDatesMatching =
                        if (canUseBirthMonthAndDayDate) {
                            isSameMonthAndDay(identification, driver.birthMonthAndDayDate())
                        } else {
                            identification.dob?.isSameDay(driver.birthday) ?: false
                        }
                    // Each profile name must appear as a whole word in the scan, so "jo" does not
                    // match "john".
                    areDatesMatching && scannedNames.contains(profileFirstName) && scannedNames.contains(profileLastName)
                } else {
                    isScanSameAsDriverName
                }
            }
        }
    }
}
