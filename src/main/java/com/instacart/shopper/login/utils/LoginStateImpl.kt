/*
 * Keeps login status in a BehaviorRelay seeded from the token store, so each new subscriber gets
 * the latest value at once. setLoggedIn pushes updates, and isLoggedIn streams them without
 * consecutive repeats and logs each emitted value.
 */
package com.instacart.shopper.login.utils

import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.log.Codeowner_sharedshopper_login_utilsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach

internal class LoginStateImpl(
    store: TokenStore,
): LoginState {
    private val isLoggedInRelay =
        BehaviorRelay.createDefault<Boolean>(store.isLoggedIn())

    /**
     * distinctUntilChanged means setting true twice emits once. The four handlers, in order, are
     * onNext logging, then no-op error, complete and after-terminate handlers.
     */
    override fun isLoggedIn(): ObservableDoOnEach<Boolean> = ObservableDoOnEach(
        isLoggedInRelay.distinctUntilChanged(),
        {
            // Log through the owning team's logger when one is registered
            val team = Codeowner_sharedshopper_login_utilsimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.d("isLoggedIn: $it")
        },
        Functions.emptyConsumer(),
        Functions.EMPTY_ACTION,
        Functions.EMPTY_ACTION,
    )

    override fun setLoggedIn(isLoggedIn: Boolean) = isLoggedInRelay.accept(isLoggedIn)
}
