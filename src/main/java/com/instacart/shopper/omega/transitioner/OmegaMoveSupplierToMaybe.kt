package com.instacart.shopper.omega.transitioner

import androidx.activity.ComponentActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

// Runs the move on the main thread when the flag is set, otherwise completes empty.
class OmegaMoveSupplierToMaybe(
    private val impl: OmegaStateHelperImpl,
    private val activity: ComponentActivity,
) : Function<Boolean, Maybe<Unit>> {
    override fun apply(emit: Boolean): Maybe<Unit> {
         return if (emit) {
             // A new StartHomeSupplier is built per call; anything it throws becomes this Maybe's
             // error.
             Completable.fromSupplier {
                 StartHomeSupplier(impl, activity).get()
             }
                 .subscribeOn(AndroidSchedulers.mainThread())
                 .toMaybe()
         } else {
             // Empty rather than error, so a false flag completes the flow quietly.
             Maybe.empty()
         }
    }
}
