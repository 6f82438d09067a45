package com.instacart.shopper.lifecycle.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Forwards each lifecycle event to its callback. A null callback makes that event a no-op, and the
 * owner is not passed on. onResumeComputation runs on the computation scheduler after onResume.
 */
class SimpleLifecycleObserver(
    val onCreate: (() -> Unit)? = null,
    val onStart: (() -> Unit)? = null,
    val onResume: (() -> Unit)? = null,
    val onPause: (() -> Unit)? = null,
    val onStop: (() -> Unit)? = null,
    val onDestroy: (() -> Unit)? = null,
    val onResumeComputation: (() -> Unit)? = null,
): DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        onCreate?.invoke()
    }

    override fun onStart(owner: LifecycleOwner) {
        onStart?.invoke()
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume?.invoke()
        onResumeComputation?.let { Schedulers.computation().scheduleDirect(it) }
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause?.invoke()
    }

    override fun onStop(owner: LifecycleOwner) {
        onStop?.invoke()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy?.invoke()
    }

}

/**
 * Reacts only to create and destroy. Every other event is ignored.
 */
fun onCreateObserver(onCreate: () -> Unit, onDestroy: (() -> Unit)?): SimpleLifecycleObserver {
    return SimpleLifecycleObserver(onCreate = onCreate, onDestroy = onDestroy)
}

/**
 * Reacts only to create, as screens that pass the create callback alone call it.
 */
fun onCreateObserver(onCreate: () -> Unit): SimpleLifecycleObserver = onCreateObserver(onCreate, null)
