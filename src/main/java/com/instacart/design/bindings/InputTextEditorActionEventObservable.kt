/*
 * Emits the editor actions of an Input that the handled predicate accepts, and reports those
 * actions as consumed. Any other action falls through to the view's default handling. Subscribing
 * must happen on the main thread. Each subscription replaces the view's single editor action
 * listener, and disposing it clears that listener.
 */
package com.instacart.design.bindings

import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView

import com.instacart.design.inputs.Input

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

class InputTextEditorActionEventObservable(
    private val view: Input,
    private val handled: (InputEditorActionEvent) -> Boolean
) : Observable<InputEditorActionEvent>() {

    override fun subscribeActual(observer: Observer<in InputEditorActionEvent>) {
        // Off the main thread the observer still gets a no-op disposable first, because
        // onSubscribe must come before onError.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposable.fromRunnable(Functions.EMPTY_RUNNABLE))
            val message = "Expected to be called on the main thread but was " + Thread.currentThread().name
            observer.onError(IllegalStateException(message))
            return
        }

        val listener = Listener(view, observer, handled)
        observer.onSubscribe(listener)

        view.setOnEditorActionListener(listener)
    }

    class Listener(
        private val view: Input,
        private val observer: Observer<in InputEditorActionEvent>,
        private val handled: (InputEditorActionEvent) -> Boolean
    ) : MainThreadDisposable(), TextView.OnEditorActionListener {

        /**
         * Returns true only when the subscription is live and the predicate accepts the event,
         * which tells the view the action was handled.
         */
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            val evt = InputEditorActionEvent(view, actionId, event)
            try {
                if (!isDisposed && handled(evt)) {
                    observer.onNext(evt)
                    return true
                }
            } catch (e: Exception) {
                observer.onError(e)
                dispose()
            }
            return false
        }

        override fun onDispose() {
            view.setOnEditorActionListener(null)
        }
    }
}
