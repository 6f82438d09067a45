/*
 * Helpers that decide whether parsed ID data matches a given name and date, checking either the
 * full birth date or only its month and day. Both matching functions return true only when
 * nameDifferent finds a name match and the dates agree, and in that case they log a debug line
 * through the team logger.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.ext.isSameDay
import com.instacart.shopper.log.Codeowner_sharedshopper_license_captureimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scan.IdentificationParsingData
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Compares scanName, ignoring case, with the full name and with the first name part
 * combined with each other part, splitting on spaces and hyphens.
 * Returns false only when one of them matches.
 */
fun nameDifferent(data: IdentificationParsingData, scanName: String?): Boolean {
    val name = data.fullName ?: return true // when deciding if names are different, incomplete names are treated as different
    val nameParts = name.split(" ", "-")
    val lastName = nameParts[0]
    // For "Doe John-Paul" the parts are Doe, John and Paul, so the candidates are "Doe John-Paul",
    // "Doe John" and "Doe Paul", and a scanName of "doe paul" matches.
    val keywordsToCheck = mutableListOf(name, *nameParts.subList(1, nameParts.size).map { "$lastName $it" }.toTypedArray())
    if (keywordsToCheck.isNotEmpty()) {
        return keywordsToCheck.all {
            // A null scanName compares unequal to every candidate, so it counts as different.
            it.lowercase(Locale.US) != scanName?.lowercase(Locale.US)
        }
    }
    return true
}

fun isScanSameAsAnotherUsingFullDob(data: IdentificationParsingData, scanName: String?, date: Date?): Boolean {
    val nameDifferent = nameDifferent(data, scanName)
    // A missing parsed birth date counts as different, so no match is reported.
    val dobDifferent = data.dob?.let { !it.isSameDay(date) } ?: true
    if (!nameDifferent && !dobDifferent) {
        val team: Team? = Codeowner_sharedshopper_license_captureimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("Self scan validation failed: nameDifferent = $nameDifferent, dobDifferent = $dobDifferent")
        return true
    }
    return false
}

fun isScanSameAsAnotherUsingObfuscatedDob(data: IdentificationParsingData, scanName: String?, date: Date?): Boolean {
    val nameDifferent = nameDifferent(data, scanName)
    // The year is ignored, so a birth date of 15 March 1990 and a date of 15 March 2001 count as
    // the same.
    val dobDifferent = !isSameMonthAndDay(data, date)
    if (!nameDifferent && !dobDifferent) {
        val team: Team? = Codeowner_sharedshopper_license_captureimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.d("Self scan validation failed: nameDifferent = $nameDifferent, dobDifferent = $dobDifferent")
        return true
    }
    return false
}

fun isSameMonthAndDay(data: IdentificationParsingData, date: Date?): Boolean {
    val dobDate = data.dob ?: return false
    val dobCalendar = Calendar.getInstance().apply { time = dobDate }
    // The return inside apply exits isSameMonthAndDay, so a null date yields false. Both calendars
    // use the default time zone and locale.
    val dateCalendar = Calendar.getInstance().apply { time = date ?: return false }
    return dobCalendar[Calendar.MONTH] == dateCalendar[Calendar.MONTH] && dobCalendar[Calendar.DAY_OF_MONTH] == dateCalendar[Calendar.DAY_OF_MONTH]
}
