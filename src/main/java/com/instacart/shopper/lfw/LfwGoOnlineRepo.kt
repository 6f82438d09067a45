package com.instacart.shopper.lfw

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe

interface LfwGoOnlineRepo {

    fun observeIsOnline(): Observable<Boolean>

    fun isOnline(): Boolean

    fun goOnline(): CompletableFromSingle<*>

    fun goOnlineInBackground()

    /**
     * Source records what triggered the heartbeat, such as a push notification.
     */
    fun executeHeartbeat(source: Source): CompletableFromSingle<*>

    /**
     * Each call gives a fresh dashboard request.
     */
    fun getDashboard(): SingleDoOnSubscribe<LfwDashboard>

    /**
     * Pairs with goOnline; the background variants return nothing to observe.
     */
    fun goOffline(): SingleDoFinally<Unit>

    fun goOfflineInBackground()

    fun hasSeenBottomSheetExpanded(): Boolean

    fun setHasSeenBottomSheetExpanded(hasResponded: Boolean)
}
