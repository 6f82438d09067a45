/*
 * Writes a request's text as UTF-8 to a content URI, lazily on each subscription, on the given IO
 * scheduler.
 */
package com.instacart.shopper.write.to.uri

import androidx.appcompat.view.ContextThemeWrapper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

class WriteToUriImpl(
    val appContext: ContextThemeWrapper,
    val ioScheduler: Scheduler
) {

    fun write(request: WriteToUriRequest): Completable {
        return Completable
            .fromAction {
                // If the resolver returns no stream, the action completes without writing.
                appContext.contentResolver.openOutputStream(request.destination)?.use { stream ->

                    stream.writer(Charsets.UTF_8).buffered().use(request.write)
                }
            }
            .subscribeOn(ioScheduler)
    }
}
