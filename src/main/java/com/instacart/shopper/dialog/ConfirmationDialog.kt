package com.instacart.shopper.dialog

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Function

/**
 * Turns each state into an Observable that emits that state only when the user confirms.
 */
class ConfirmationDialog<T : Any>(
    private val confirmationData: (T) -> ConfirmDialogViewState,
    private val ctx: Context
) : Function<T, Observable<T>> {

    override fun apply(state: T): Observable<T> {
        val confirmData = confirmationData(state)
        // Only confirming emits. Cancelling emits nothing, and the stream never completes.
        return Observable.create { emitter: ObservableEmitter<T> ->
            confirm(
                confirmData = confirmData,
                context = ctx
            ) { emitter.onNext(state) }
        }
    }
}

/**
 * A confirmation step for a stream: each item is passed on only once the user confirms the sheet
 * that [confirmationData] describes for it, shown in this context.
 */
fun <T : Any> Context.confirmationDialog(confirmationData: (T) -> ConfirmDialogViewState): ConfirmationDialog<T> =
    ConfirmationDialog(confirmationData, this)
