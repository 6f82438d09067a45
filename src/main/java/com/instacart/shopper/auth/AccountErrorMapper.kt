/*
 * Unwraps the account error payload of a result as an RxJava map function; a null payload makes
 * the !! throw a NullPointerException.
 */
package com.instacart.shopper.auth

import com.instacart.shopper.data.account.ISAccountError
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

object AccountErrorMapper : Function<ISResultData<ISAccountError>, ISAccountError> {
    override fun apply(t: ISResultData<ISAccountError>): ISAccountError {
        return t.data!!
    }
}
