/*
 * Maps any Throwable to an ISLce.Error holding it, so a failed save can be carried as a status
 * value.
 */
package com.instacart.shopper.profile.address

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object SaveErrorToLce: Function<Throwable, ISLce<Unit>> {

    override fun apply(error: Throwable): ISLce<Unit> = ISLce.Error(throwable = error)
}
