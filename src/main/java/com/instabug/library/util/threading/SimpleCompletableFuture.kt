package com.instabug.library.util.threading

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Completes once, through complete or cancel. Whichever call first fills the single-slot queue
 * decides the outcome, and later calls return false.
 */
class SimpleCompletableFuture<V> : Future<V> {

    /*
     * Class to model the completion status of the future
     */
    sealed class Completion {
        object Cancelled : Completion() {
            override fun resolve(): Any? {
                throw CancellationException()
            }
        }

        class Success(val value: Any?) : Completion() {
            override fun resolve(): Any? {
                return value
            }
        }

        class Failed(val throwable: Throwable) : Completion() {
            @Throws(Throwable::class)
            override fun resolve(): Any? {
                throw throwable
            }
        }

        abstract fun resolve(): Any?
    }

    // Represents the completion of the future. All results, cancellation, failures should be offered onto this queue.
    // Note the capacity is always one since the future should only ever complete once.
    private val completion = LinkedBlockingQueue<Completion>(1)

    // The result task that allows receivers of the future to `await` on the future
    private val result = FutureTask<V> {
        // Runs only from complete after a successful offer, so peek sees that completion. resolve
        // either returns the value or throws, and FutureTask keeps either one for get.
        @Suppress("UNCHECKED_CAST")
        completion.peek()?.resolve() as V
    }

    fun complete(value: V): Boolean {
        // We can only complete the future once, so we will not overwrite the completion if that's what peek returns
        return completion.offer(Completion.Success(value)).also { completed ->
            if (completed) {
                result.run() // This runs the callable passed to `result`
            }
        }
    }

    /**
     * After completion the queue is already full, so cancelling returns false and leaves the
     * result untouched.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return completion.offer(Completion.Cancelled).also { cancelled ->
            if (cancelled) {
                result.cancel(mayInterruptIfRunning)
            }
        }
    }

    override fun isDone(): Boolean {
        return completion.isNotEmpty()
    }

    override fun isCancelled(): Boolean {
        return completion.peek() == Completion.Cancelled
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun get(): V {
        return result.get()
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): V {
        return result.get(timeout, unit)
    }

}
