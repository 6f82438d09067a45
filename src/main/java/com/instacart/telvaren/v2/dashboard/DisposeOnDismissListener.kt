/*
 * Ties a subscription to a dialog's lifetime: each time the dialog is dismissed, the held
 * disposable is disposed.
 */
package com.instacart.telvaren.v2.dashboard

import android.content.DialogInterface

import io.reactivex.rxjava3.disposables.Disposable

internal class DisposeOnDismissListener(private val disposable: Disposable) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        disposable.dispose()
    }
}
