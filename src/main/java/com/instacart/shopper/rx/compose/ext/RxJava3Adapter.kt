/*
 * Turns RxJava3 Observable and Single streams into Compose state. Each extension remembers a
 * MutableState seeded with the initial value, subscribes in a DisposableEffect keyed on the
 * stream, writes each emitted item into that state, and disposes the subscription when the effect
 * leaves composition or the stream changes.
 */
package com.instacart.shopper.rx.compose.ext

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.instacart.shopper.log.Codeowner_sharedrx_compose_extpublic
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.Serializable

@SuppressLint("RxLeakedSubscription")
@Composable
fun <T : Any> Observable<T>.subscribeAsState(
    initial: T,
    onError: (Throwable) -> Unit = run {
        // Errors are logged as warnings on the owning team's logger, if any
        val team = Codeowner_sharedrx_compose_extpublic.CODEOWNER
        // When the team is non-null, teamTimberLoggers must have an entry for it, or the !!
        // throws.
        val logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger::w
    }
): MutableState<T> {
    // remember reads initial only on the first composition, so later initial values are ignored.
    val state = remember { mutableStateOf(initial) }
    // A different stream instance ends the old subscription and starts a new one, but the state
    // keeps its last value rather than resetting.
    DisposableEffect(this) {
        val subscription = subscribe({ state.value = it }, onError)
        onDispose { subscription.dispose() }
    }
    return state
}

@SuppressLint("RxLeakedSubscription")
@Composable
fun <T : Serializable> Single<T>.subscribeAsState(initial: T): MutableState<T> {
    // Errors are logged as warnings on the owning team's logger, if any
    val team = Codeowner_sharedrx_compose_extpublic.CODEOWNER
    val logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    val onError: (Throwable) -> Unit = logger::w
    val state = remember { mutableStateOf(initial) }
    DisposableEffect(this) {
        // A Single succeeds at most once, so the state changes at most once per subscription.
        val subscription = subscribe({ state.value = it }, onError)
        onDispose { subscription.dispose() }
    }
    return state
}
