package com.instacart.shopper.api.orientation

import com.instacart.shopper.orientation.OrientationCompletedApi
import com.instacart.shopper.orientation.OrientationIdentifier
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSupplier
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import java.util.Date

/**
 * Methods return concrete RxJava operator classes rather than the Completable or Single base
 * types, so implementations must return exactly those classes.
 */
interface ISOrientationCompletedRepoApi : OrientationCompletedApi {

    fun saveCompletedOrientationToDb(orientationId: String, completedDate: Date): CompletableToSingle

    fun setIsOrientationInProgress(isInProgress: Boolean)
    fun markOrientationCompleted(orientationId: String, completedDate: Date): SingleFlatMapCompletable

    fun markOrientationCompleted(identifier: OrientationIdentifier, completedDate: Date): SingleFlatMapCompletable

    /**
     * The caller's CompositeDisposable is passed in, and notComplete is a callback with no result.
     */
    fun ifOrientationNotComplete(
        identifier: OrientationIdentifier,
        disposables: CompositeDisposable,
        notComplete: () -> Unit
    )

    fun getCompletedOrientationsSavingLocally(): SingleFlatMapCompletable

    fun getCompletedOrientations(): CompletableFromSupplier
}
