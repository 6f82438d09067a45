/*
 * Turns text-entry widgets into debounced streams of their text: an Observable for the
 * design-system Input and a Flowable for a plain EditText.
 */
package com.instacart.shopper.profile

import android.annotation.SuppressLint
import android.widget.EditText
import com.instacart.design.bindings.InputTextChangesObservable
import com.instacart.design.inputs.Input
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@SuppressLint("RxDefaultScheduler")
fun Input.streamTextChanges(): Observable<String> {
  // Blank emissions are dropped only until the first non-blank text; blank text after that passes
  // through. The stream emits only after 400 ms with no further change.
  return InputTextChangesObservable(this)
    .skipWhile { it.isBlank() }
    .debounce(400, TimeUnit.MILLISECONDS, Schedulers.computation())
    .map { it.toString() }
}

@SuppressLint("RxDefaultScheduler")
fun EditText.streamTextChanges(isOptional: Boolean): Flowable<String> {
  return textChanges()
    .skipWhile { !isOptional && it.isBlank() }
    .debounce(400, TimeUnit.MILLISECONDS, Schedulers.computation())
    .map { it.toString() }
    .toFlowable(BackpressureStrategy.LATEST)
}
