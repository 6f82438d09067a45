/*
 * Contract for observing and updating whether the user is logged in.
 */
package com.instacart.shopper.login.utils

import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach

interface LoginState {
    fun isLoggedIn(): ObservableDoOnEach<Boolean>

    fun setLoggedIn(isLoggedIn: Boolean)
}
