/*
 * Turns an error result from the chat stream into an alert effect when the failure is a
 * ChatDisabledException, using a localized title and the exception's own message.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.core.utils.android.R
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ChatDisabledErrorMapper(
    private val vm: ISChatVM
) : Function<ISLce.Error<ChatResult>, Observable<ChatEffect>> {
    override fun apply(t: ISLce.Error<ChatResult>): Observable<ChatEffect> =
        if (t.throwable is ChatDisabledException) {
            Observable.just(
                ErrorAlertEffect(
                    title = vm.resources.getString(R.string.chat_disabled_title),
                    message = (t.throwable as ChatDisabledException).message
                )
            )
        } else {
            // Every other error completes without emitting, so it raises no alert here.
            Observable.empty()
        }
}
