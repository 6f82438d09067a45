/*
 * Adapts a Kotlin lambda into an RxJava Function that maps each CharSequence to an event.
 */
package com.telvaren.mvi.view

import io.reactivex.rxjava3.functions.Function

internal class TextChangesFunction<T : Any, R>(private val event: (CharSequence) -> T) : Function<CharSequence, T> {
    override fun apply(value: CharSequence): T = event(value)
}
