/*
 * Adapts a Coil request handle to an RxJava Disposable, forwarding dispose and its disposed state.
 */
package com.instacart.shopper.core.utils.android.image

class RequestRxDisposable(val requestDisposable: coil.request.Disposable) : io.reactivex.rxjava3.disposables.Disposable {

    override fun dispose() {
        requestDisposable.dispose()
    }

    override fun isDisposed(): Boolean {
        return requestDisposable.isDisposed
    }
}
