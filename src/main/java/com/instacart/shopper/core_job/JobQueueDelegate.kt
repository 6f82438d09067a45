/*
 * Adapts a JobQueue of BaseJob onto MainWorkerQueueImpl. add serializes each job with Moshi for
 * its runtime class and wraps the JSON, together with that class name, in a PolymorphicJob before
 * queuing, so the job can be rebuilt later. Every other call is passed straight to the underlying
 * queue.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.workers.MainWorkerQueueImpl
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlin.Unit

class JobQueueDelegate(val moshi: Moshi, val queue: MainWorkerQueueImpl) : JobQueue<BaseJob> {

  override fun add(job: BaseJob): Completable {
    // The adapter is looked up by runtime class, so the subclass's fields are serialized and not
    // just those BaseJob declares.
    val jobAdapter = moshi.adapter(job.javaClass)
    val polymorphicJob = PolymorphicJob(
      className = job::class.java.name,
      json = jobAdapter.toJson(job)
    )

    return queue.add(polymorphicJob).doOnComplete {
      TimberLogger.d("---- added polymorphic task to Q")
    }
  }

  override fun clearQueue() = queue.clearQueue()

  override fun isCommando() = queue.isCommando()

  override fun monitorQueue(): Observable<Unit> = queue.monitorQueue()

  override fun pendingJobCount() = queue.pendingJobCount()

  override fun setCommando(isCommando: Boolean) = queue.setCommando(isCommando)

  @Suppress("UNCHECKED_CAST")
  override fun pendingJobCount(types: List<Any>) = queue.pendingJobCount(types as List<Long>)

}
