/*
 * Satisfied exactly when the login state reports a logged-in user; that stream is passed through
 * unchanged.
 */
package com.instacart.shopper.location

import com.instacart.shopper.login.utils.LoginState
import io.reactivex.rxjava3.core.Observable

class LoggedInLocationUploadCondition(
    private val loginState: LoginState
) : LocationUploadCondition {

    override fun isSatisfied(): Observable<Boolean> {
        return loginState.isLoggedIn()
    }
}
