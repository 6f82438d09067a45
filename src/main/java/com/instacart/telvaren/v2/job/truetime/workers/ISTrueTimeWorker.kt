/*
 * A WorkManager worker that is injected from ApplicationParent, runs one guarded TrueTime sync
 * synchronously inside workSingle, and maps the outcome to a Result.
 */
package com.instacart.telvaren.v2.job.truetime.workers

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.job.ISTrueTimeSyncer
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.workers.ISRxWorker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ISTrueTimeWorker(appContext: Context, params: WorkerParameters) :
    ISRxWorker<ApplicationParent>(appContext, params) {
    @set:Inject
    lateinit var trueTimeSync: ISTrueTimeSyncer

    override fun inject(bundle: Bundle?, parent: ApplicationParent) {
        parent.inject(this)
    }

    /**
     * This reports success even when doSync skips because another sync is running, or when it
     * swallows a failure. Result.failure comes only from a throw that escapes doSync's own catch.
     */
    override fun workSingle(): Single<Result> {
        return Completable.fromSupplier {
            TimberLogger.v("starting true time work")
            ISTrueTimeSyncer.doSync(trueTimeSync)
            TimberLogger.v("truetimeSyncer synced")
        }
            .toSingleDefault(Result.success())
            .onErrorReturn { Result.failure() }
    }
}
