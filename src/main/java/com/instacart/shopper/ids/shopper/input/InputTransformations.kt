package com.instacart.shopper.ids.shopper.input

import androidx.compose.foundation.text.input.InputTransformation

/**
 * If any rule fails, the whole edit is rejected rather than trimmed, so the field always keeps a
 * text that passed every rule.
 */
fun createNumericInputTransformation(
    decimalPolicy: DecimalPolicy,
    totalDigitsLimit: TotalDigitsLimit
): InputTransformation = InputTransformation {
    val newText = toString()
    // An empty text is always accepted, so the field can be cleared.
    if (newText.isEmpty()) return@InputTransformation

    val originalText = this.originalText
    // An edit counts as a deletion only when characters are removed and none are added, so "12.5"
    // to "12." counts, but a replacement does not.
    val isDeleting = newText.length < originalText.length &&
        originalText.endsWith(newText.substring(newText.commonPrefixWith(originalText).length))

    val validationContext = NumericValidationContext(
        newText = newText,
        isDeleting = isDeleting,
        decimalPolicy = decimalPolicy,
        totalDigitsLimit = totalDigitsLimit
    )

    val validations = listOf<(NumericValidationContext) -> Boolean>(
        ::validateNoDecimalWhenNotAllowed,
        ::validateAtMostOneDecimalPoint,
        ::validateNumericOnly,
        ::validateDecimalPlacesLimit,
        ::validateTotalDigitsLimit
    )

    // Rules run in list order and stop at the first failure.
    val invalidValidation = validations.firstOrNull { validation ->
        !validation(validationContext)
    }

    if (invalidValidation != null) {
        // Restores the original text and selection and discards the pending changes
        revertAllChanges()
    }
}

// Kept as top-level functions so they can be referenced from the validation list above.

private fun validateNoDecimalWhenNotAllowed(context: NumericValidationContext): Boolean {
    // A deletion may leave an existing '.' in place, so only adding one is blocked.
    val containsDecimalPoint = context.newText.contains('.')
    return when (context.decimalPolicy) {
        is DecimalPolicy.IntegersOnly -> !containsDecimalPoint || context.isDeleting
        is DecimalPolicy.AllowDecimals -> true
    }
}

private fun validateAtMostOneDecimalPoint(context: NumericValidationContext): Boolean {
    val decimalPointCount = context.newText.count { it == '.' }
    return decimalPointCount <= 1
}

private fun validateNumericOnly(context: NumericValidationContext): Boolean {
    // isDigit accepts any Unicode digit, not only ASCII 0-9.
    fun isValidNumericChar(char: Char): Boolean = char.isDigit() || char == '.'
    return context.newText.all(::isValidNumericChar)
}

private fun validateDecimalPlacesLimit(context: NumericValidationContext): Boolean {
    return when (val policy = context.decimalPolicy) {
        is DecimalPolicy.IntegersOnly -> true // No decimal places allowed
        is DecimalPolicy.AllowDecimals -> {
            // Deletions pass so that text already over the limit can still be shortened.
            if (context.isDeleting) true // Allow deletion regardless of constraint
            else {
                val text = context.newText
                val firstDotIndex = text.indexOf('.')
                if (firstDotIndex < 0) {
                    true // No decimal point, always valid
                } else {
                    // "12.345" has its dot at index 2 and length 6, giving 6 - 2 - 1 = 3 places.
                    val decimalPlaces = text.length - firstDotIndex - 1
                    decimalPlaces <= policy.maxPlaces
                }
            }
        }
    }
}

private fun validateTotalDigitsLimit(context: NumericValidationContext): Boolean {
    return when (val limit = context.totalDigitsLimit) {
        is TotalDigitsLimit.NoLimit -> true
        is TotalDigitsLimit.Limit -> {
            // The dot is not counted, so "123.45" has 5 digits.
            val totalDigits = context.newText.replace(oldValue = ".", newValue = "").length
            totalDigits <= limit.max
        }
    }
}
