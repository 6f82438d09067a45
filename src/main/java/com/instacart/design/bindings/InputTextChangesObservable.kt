/*
 * Turns an Input's text into a stream. The first value is the current text, or empty if it is
 * null, and each later value is the new text on every change. A TextWatcher is attached per
 * subscription and removed when that subscription is disposed.
 */
package com.instacart.design.bindings

import android.text.Editable
import android.text.TextWatcher

import com.instacart.design.inputs.Input
import com.jakewharton.rxbinding4.InitialValueObservable

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

class InputTextChangesObservable(private val view: Input) : InitialValueObservable<CharSequence>() {
    override val initialValue: CharSequence
        get() = view.text ?: ""

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        val listener = Listener(view, observer)
        // onSubscribe runs before the watcher is attached, so the observer already holds its
        // disposable when the first change arrives.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    class Listener(
        private val view: Input,
        private val observer: Observer<in CharSequence>
    ) : MainThreadDisposable(), TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Drops changes that arrive after dispose but before onDispose has removed the
            // watcher, since MainThreadDisposable may defer that removal to the main thread.
            if (!isDisposed) {
                observer.onNext(s)
            }
        }

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }
    }
}
