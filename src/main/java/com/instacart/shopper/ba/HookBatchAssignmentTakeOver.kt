package com.instacart.shopper.ba

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Implementations return a Disposable; BatchAcceptanceObserver disposes it in onPause and drops
 * it.
 */
public interface HookBatchAssignmentTakeOver {

    /**
     * Hooks batch assignment take over onto the given [AppCompatActivity].
     *
     * The returned disposable is to be disposed by the caller.
     */
    public fun hookBatchAssignmentTakeover(activity: AppCompatActivity): Disposable
}
