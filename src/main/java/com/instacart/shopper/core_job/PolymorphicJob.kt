/*
 * Wraps any BaseJob as its class name plus its Moshi JSON, so jobs of many types can share one
 * queue and the real job is rebuilt on demand. moshi is injected through CoreJobParent during each
 * rebuild. Failures in class lookup, parsing or injection surface as PolymorphicJobException.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.scopes.ComponentHolder
import com.telvaren.jobs.BaseJob
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.reactivex.rxjava3.core.Completable
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
class PolymorphicJob(
    @Json(name = "className") val className: String,
    @Json(name = "json") val json: String,
) :
    BaseJob {

    @Transient
    lateinit var moshi: Moshi

    /**
     * Cached only for getId; executeWork rebuilds a fresh object on each call.
     */
    internal val jobObj: BaseJob by lazy {
        getObject()
    }

    override fun getId(): Long = jobObj.getId()

    override fun executeWork(): Completable {
        return getObject().executeWork()
    }

    private fun getObject(): BaseJob {
        return try {
            // Must run first, because moshi is lateinit and reading it before injection would
            // throw.
            inject()
            val clazz = Class.forName(className)
            // The parsed job gets its own inject call, as Moshi sets only its JSON fields.
            val job = moshi.adapter<Any>(clazz, Util.NO_ANNOTATIONS).fromJson(json) as BaseJob
            job.inject()
            job
        } catch (e: Exception) {
            throw PolymorphicJobException(className, e)
        }
    }

    override fun inject() {
        (ComponentHolder.requireComponent(CoreJobParent::class.java) as CoreJobParent).inject(this)
    }

    override fun toString(): String {
        return "PolymorphicJob(id=${getId()}, flushing=false, className=$className)"
    }
}
