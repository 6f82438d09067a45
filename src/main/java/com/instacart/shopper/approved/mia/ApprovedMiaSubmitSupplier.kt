/*
 * Turns one delivery photo upload into WorkManager work and reports the enqueue result as a
 * Completable. The work is enqueued when get runs, not when the Completable is subscribed. The
 * code first checks the image file and only logs if it is missing. It then packs the path,
 * delivery id and any location values into the worker input and enqueues unique work keyed by the
 * delivery id. The Completable watches the enqueue Operation's LiveData state on the main thread.
 */
package com.instacart.shopper.approved.mia

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import com.instacart.shopper.location.Location
import com.instacart.shopper.log.Codeowner_sharedshopper_approved_miaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.workers.networkRequiredConstraint
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier
import java.io.File

internal class ApprovedMiaSubmitSupplier(
    private val impl: ISApprovedMiaApiImpl,
    private val orderDeliveryId: Long,
    private val image: String,
    private val location: Location?
) : Supplier<Completable> {

    @SuppressLint("RestrictedApi", "EnqueueWork")
    override fun get(): Completable {
        // A missing file, or an exception while checking it, is only logged; the worker is still
        // enqueued with the path as given.
        try {
            File(image).let {
                if (!it.exists()) {
                    val team: Team? = Codeowner_sharedshopper_approved_miaimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w("MIA image [$image] does not exist for OD [${orderDeliveryId}]")
                }
            }
        } catch (ex: Exception) {
            val team: Team? = Codeowner_sharedshopper_approved_miaimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(ex, "Exception when validating MIA image [$image] for OD [${orderDeliveryId}]")
        }

        // Location values are only added when present
        val request = OneTimeWorkRequest.Builder(ApprovedMiaWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putString("image", image)
                    .putLong("order_delivery_id", orderDeliveryId)
                    .apply {
                        // A key is left out when the location or that field is null, so the worker
                        // must treat a missing latitude, longitude or accuracy as absent. The
                        // accuracy key is filled from latLonAccuracy.
                        location?.latitude?.let { putDouble("latitude", it) }
                        location?.longitude?.let { putDouble("longitude", it) }
                        location?.latLonAccuracy?.let { putDouble("accuracy", it) }
                    }
                    .build()
            )
            .setConstraints(networkRequiredConstraint)
            .build()

        // The work name is unique per delivery. APPEND_OR_REPLACE runs a later upload for the same
        // delivery after the earlier one, and starts a new chain if the earlier one failed or was
        // cancelled.
        val state =
            impl.workManager.beginUniqueWork("ApprovedMiaWorker:$orderDeliveryId", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
                .enqueue().state

        // The state is LiveData, whose observers must be added and removed on the main thread,
        // hence MainThreadDisposable and subscribeOn(mainThread).
        return Completable.create { emitter ->
            val observer =
                Observer<Operation.State> { state ->
                    when (state) {
                        is Operation.State.SUCCESS -> {
                            emitter.onComplete()
                        }

                        is Operation.State.FAILURE -> {
                            // tryOnError avoids an undeliverable-error crash if the subscriber has
                            // already disposed.
                            emitter.tryOnError(state.throwable)
                        }
                    }
                }
            // Disposing removes the forever observer, so the LiveData no longer holds the emitter.
            emitter.setDisposable(object : MainThreadDisposable() {
                override fun onDispose() {
                    state.removeObserver(observer)
                }
            })
            // observeForever delivers the current state at once, so an enqueue that already
            // finished ends the Completable immediately.
            if (!emitter.isDisposed) {
                state.observeForever(observer)
            }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
    }
}
