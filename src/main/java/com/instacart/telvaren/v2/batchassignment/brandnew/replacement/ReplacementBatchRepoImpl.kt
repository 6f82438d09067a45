/*
 * Holds the dependencies for replacement batch work and defines a decline job for a job queue. The
 * job's JSON fields are only the batch id and the expire flag. Its API clients are marked
 * transient and filled in later through inject(). Running the job turns the flag into a decline
 * type and makes one decline call.
 */
package com.instacart.telvaren.v2.batchassignment.brandnew.replacement

import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.batch.ISBatchEndpoint
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.addons.ReplacementBatchApi
import com.instacart.shopper.addons.RpcReplacementBatchApi
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class ReplacementBatchRepoImpl(
  val jobQueue: JobQueue<BaseJob>,
  val batchEndpoint: ISBatchEndpoint,
  val trueTime: ISTrueTimeImpl,
  val replacementBatchApi: RpcReplacementBatchApi
) {

  @JsonClass(generateAdapter = true)
  data class DeclineReplacementBatchJob(@Json(name = "batch_id") val batchId: Long,
      @Json(name = "expire") val expire: Boolean) : BaseJob {
    @Transient
    @Inject
    lateinit var replacementBatchApi: RpcReplacementBatchApi

    @Transient
    @Inject
    lateinit var rouletteApi: RouletteApi

    /**
     * The batch id doubles as the job id, so two declines of the same batch share one id.
     */
    override fun getId(): Long = batchId

    override fun inject() {
      ComponentHolder.requireComponent(ApplicationParent::class.java).inject(this)
    }

    override fun executeWork(): Completable {
      // When expire is true the job sends an EXPIRE decline; when it is false it sends a USER
      // decline.
      val type =
          if (expire) ReplacementBatchApi.Decline.Type.EXPIRE else ReplacementBatchApi.Decline.Type.USER
      return replacementBatchApi.decline(ReplacementBatchApi.Decline(batchId, type))
    }

  }
}
