/*
 * Declares orientation-completion operations on top of OrientationCompletedApi. It covers saving a
 * completion locally and getting the stored Orientation back, marking completion by id or by
 * OrientationIdentifier, setting an in-progress flag, and two ways of fetching completed
 * orientations.
 */
package com.instacart.shopper.api.orientation

import com.instacart.shopper.orientation.OrientationCompletedApi
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.data.orientation.Orientation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date

interface ISOrientationCompletedRepoApi : OrientationCompletedApi {

    fun saveCompletedOrientationToDb(orientationId: String, completedDate: Date): Single<Orientation>

    fun setIsOrientationInProgress(isInProgress: Boolean)
    fun markOrientationCompleted(orientationId: String, completedDate: Date): Completable

    fun markOrientationCompleted(identifier: OrientationIdentifier, completedDate: Date): Completable

    /**
     * Reports through the callback instead of a return value, and takes the caller's
     * CompositeDisposable for any work it starts.
     */
    fun ifOrientationNotComplete(
        identifier: OrientationIdentifier,
        disposables: CompositeDisposable,
        notComplete: () -> Unit
    )

    fun getCompletedOrientationsSavingLocally(): Completable

    fun getCompletedOrientations(): Completable
}
