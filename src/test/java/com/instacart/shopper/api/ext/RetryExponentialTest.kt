/*
 * Runs a Single that always fails through retryExponential on a TestScheduler. Each subscription
 * is counted in attempts, and virtual time is moved forward to see when each retry subscribes
 * again.
 */
package com.instacart.shopper.api.ext

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/**
 * The exponential retry that the repositories put on their requests: how often, how long apart,
 * and which failures it gives up on at once.
 */
@RunWith(RobolectricTestRunner::class)
class RetryExponentialTest {

  private val scheduler = TestScheduler()
  private var attempts = 0

  /**
   * defer runs its block on each subscription, so attempts counts the first try and every retry.
   */
  private fun failing(error: Throwable): Single<String> = Single.defer {
    attempts++
    Single.error<String>(error)
  }

  /**
   * An HTTP error with an empty body and the given status code, in the form Retrofit raises it.
   */
  private fun httpError(code: Int) = HttpException(Response.error<String>(code, "".toResponseBody()))

  @Test
  fun retriesTheGivenNumberOfTimesWithTheDelayCapped() {
    val error = IOException("offline")
    val observer = failing(error)
        .retryExponential(retryCount = 3, upperBoundForBackOffInSeconds = 6, enableLogging = false, scheduler = scheduler)
        .test()

    // The first attempt happens on subscribe, before any time passes.
    assertEquals(1, attempts)
    // The first delay is 2^2 = 4 s; the next ones, 8 s and 16 s, are capped at 6 s.
    scheduler.advanceTimeBy(4, TimeUnit.SECONDS)
    assertEquals(2, attempts)
    // Five seconds after the second attempt is still short of the 6 s cap; the sixth second brings
    // the third attempt.
    scheduler.advanceTimeBy(5, TimeUnit.SECONDS)
    assertEquals(2, attempts)
    scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
    assertEquals(3, attempts)
    observer.assertNoErrors()

    // The last retry comes after another 6 s. With retryCount 3 that makes four attempts, and then
    // the original error is delivered.
    scheduler.advanceTimeBy(6, TimeUnit.SECONDS)
    assertEquals(4, attempts)
    observer.assertError(error)
  }

  @Test
  fun clientErrorsAreNotRetriedButServerErrorsAre() {
    val notFound = httpError(404)
    // A 404 fails at once, with no time advanced.
    failing(notFound).retryExponential(retryCount = 3, enableLogging = false, scheduler = scheduler)
        .test()
        .assertError(notFound)
    assertEquals(1, attempts)

    attempts = 0
    failing(httpError(503)).retryExponential(retryCount = 3, enableLogging = false, scheduler = scheduler).test()
    // The first delay is again 4 s, and a 503 is retried after it.
    scheduler.advanceTimeBy(4, TimeUnit.SECONDS)
    assertEquals(2, attempts)
  }

  @Test
  fun aGivenCheckDecidesInsteadOfTheStatusCode() {
    val error = httpError(404)
    // A retriable check that returns true overrides the status check, so even a 404 is retried.
    failing(error).retryExponential(retryCount = 3, enableLogging = false, scheduler = scheduler, retriable = { true })
        .test()
    scheduler.advanceTimeBy(4, TimeUnit.SECONDS)
    assertEquals(2, attempts)

    attempts = 0
    // A check that returns false stops retries for an IO error too.
    failing(IOException("offline")).retryExponential(retryCount = 3, enableLogging = false, scheduler = scheduler, retriable = { false })
        .test()
        .assertError(IOException::class.java)
    assertEquals(1, attempts)
  }
}
