/*
 * The outcome of one phone-change step request, either the parsed step or the error that ended it.
 */
package com.instacart.shopper.login.phone_change.network

sealed interface PhoneNumberChangeStepResult {
    data class Success(val step: PhoneNumberChangeStep): PhoneNumberChangeStepResult
    data class Failure(val error: Throwable): PhoneNumberChangeStepResult
}
