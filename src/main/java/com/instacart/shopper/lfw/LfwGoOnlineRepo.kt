/*
 * Contract for the LFW driver's online status: observing and querying it, going online or offline
 * directly or in the background, heartbeats, the dashboard, and a bottom-sheet-seen flag.
 */
package com.instacart.shopper.lfw

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface LfwGoOnlineRepo {

    fun observeIsOnline(): Observable<Boolean>

    fun isOnline(): Boolean

    fun goOnline(): Completable

    fun goOnlineInBackground()

    fun executeHeartbeat(source: Source): Completable

    fun getDashboard(): Single<LfwDashboard>

    fun goOffline(): Single<RedirectLink>

    fun goOfflineInBackground()

    fun hasSeenBottomSheetExpanded(): Boolean

    fun setHasSeenBottomSheetExpanded(hasResponded: Boolean)
}
