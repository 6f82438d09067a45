/*
 * Masks sensitive values in log strings by regex replacement, keeping each matched key and its
 * separator and putting the quoted word masked in place of the value. The key list feeds one
 * global pattern, a strict variant and two object patterns built by one helper. sanitize runs the
 * global pattern first, then the object id pattern, then the object name pattern, each on the
 * previous pass's output.
 */
package com.instacart.telvaren.v2.log

import kotlin.text.Regex

/**
 * Keys whose values get masked; they are joined unescaped into one regex alternation, so a
 * metacharacter added here changes the pattern.
 */
private val MASKED_PROPERTIES = arrayOf(
    "account_number",
    "access_token",
    "address",
    "address_type",
    "apartment_number",
    "assertion",
    "associate_pin",
    "auth_token",
    "authentication_token",
    "avatar_url",
    "avatarUrl",
    "bank_last_4",
    "birthday",
    "car_license_plate",
    "car_make",
    "car_model",
    "car_year",
    "card_info",
    "card_number",
    "client_id",
    "client_secret",
    "cvc",
    "date_of_birth",
    "date_of_expiration",
    "delivery_code",
    "device_token",
    "driver_id",
    "driver_key",
    "drivers_license",
    "email",
    "features",
    "first_name",
    "firstName",
    "full_name",
    "fullName",
    "id_number",
    "initials",
    "insurance",
    "insurance_company",
    "insurance_policy_number",
    "last_name",
    "lastName",
    "lastNamePII",
    "lat",
    "latitude",
    "license",
    "lon",
    "longitude",
    "masked_number",
    "middle_name",
    "middleName",
    "namePII",
    "no_replacements_header_copy",
    "parent_account_token",
    "password",
    "picker_name",
    "pii_data",
    "preferred_name",
    "phone",
    "phone_number",
    "old_phone_number",
    "new_phone_number",
    "real_device_token",
    "real_token",
    "recaptcha_token",
    "refresh_token",
    "referral_code",
    "security_code",
    "sender_name",
    "sender_first_name",
    "sender_initials",
    "sentry_key",
    "session_id",
    "shopper_id",
    "shopper_name",
    "signature",
    "ssn",
    "street_address",
    "street_name",
    "stripe_recipient_tax_id",
    "stripe_token",
    "threatmetrix_session_id",
    "token",
    "user_id",
    "user_name",
    "username",
    "bot_prevention_data",
    "auth_configuration_token",
    "site_key",
)

/**
 * Masked properties with the token, secret and session id keys replaced by wildcard patterns.
 */
internal val MASKED_PROPERTIES_STRICT = MASKED_PROPERTIES
    .filterNot { it.contains("token") }
    .filterNot { it.contains("secret") }
    .filterNot { it.contains("session_id") } +
    "[A-z_]*token[A-z_]*" +
    "[A-z_]*secret[A-z_]*" +
    "[A-z_]*session_id[A-z_]*"

private val globalMaskingRegex by lazy {
    val propertyIndents = "(\"| |\\()"  // 2
        val maskedPropertyNames = "(${MASKED_PROPERTIES.joinToString("|")})"  // 3
        val propertyNameEnd = "(\"?[:|=])"  // 4
        // Values are tried in order as a bracketed array, a quoted string, null, a signed number,
        // else text up to a comma, pipe or closing parenthesis.
        val notMasksRegexGroup = "((\\[[^\\]]*])|(\"[^\"]*\")|(null)|((\\+|\\-)?[\\d.]+)|([^,|\\)]*))"  // 5, 6

        // group 1 is the kept property prefix
        Regex("($propertyIndents$maskedPropertyNames$propertyNameEnd)$notMasksRegexGroup")
    }

/**
 * Matches an object key, then any text up to the first closing brace, then the given property. For
 * example, "user":{"id":42} becomes "user":{"id":"masked"}.
 */
private fun objPropertyMaskingRegex(objNames: String, propertyName: String): Regex {
    val propertyIndents = "(\"| |\\()"  // 2
    val maskedPropertyNames = "($objNames)"  // 3
    val propertyNameEnd = "(\"?[:|=])"  // 4
    val objContentRegexGroup = "([^}]*)"  // 5
    val incomingPropertyId = propertyIndents  // 6
    val incomingPropertyName = "($propertyName)"  // 7
    val notMasksRegexGroup = "((\\[[^\\]]*])|(\"[^\"]*\")|(null)|((\\+|\\-)?[\\d.]+)|([^,|\\)]*))"  // 9, 10

    // group 1 is the kept object prefix up to the masked property
    return Regex("($propertyIndents$maskedPropertyNames$propertyNameEnd$objContentRegexGroup$incomingPropertyId$incomingPropertyName$propertyNameEnd)$notMasksRegexGroup")
}

private val objIdMaskingRegex by lazy {
    objPropertyMaskingRegex("user|shopper", "id")
}

private val objNameMaskingRegex by lazy {
    objPropertyMaskingRegex("user|shopper|conversation_partner", "name")
}

/**
 * The bare keys id and name are not in the global list, so the last two passes mask them only
 * under the listed object keys.
 */
internal fun String.sanitize(): String = globalMaskingRegex.replace(this, "$1\"masked\"") // regular property masking
    .replace(objIdMaskingRegex, "$1\"masked\"") // user and shopper obj id masking
    .replace(objNameMaskingRegex, "$1\"masked\"") // user and shopper, conversation partner obj name masking
