/*
 * Maps HTTP responses and errors from the shopper API endpoint check to NetworkCheckApi statuses.
 * It calls ResponseToStatus and ErrorToStatus directly with built responses and throwables, so no
 * request is sent.
 */
package com.instacart.shopper.app.health.v2

import com.instacart.shopper.app.health.v2.NetworkCheckApi.Status
import com.instacart.shopper.app.health.v2.NetworkCheckApiImpl.EndpointCheck
import okhttp3.Dns
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
class EndpointStatusTest {

  private val check = EndpointCheck.ShopperApi
  private val toStatus = ResponseToStatus(check, NetworkCheckApiImpl(Dns.SYSTEM))

  /**
   * Builds a response in which only the status code varies; the request URL is the check's own.
   */
  private fun response(code: Int): Response = Response.Builder()
    .request(Request.Builder().url(check.url).build())
    .protocol(Protocol.HTTP_1_1)
    .code(code)
    .message("status $code")
    .build()

  @Test
  fun aCodeInAnAcceptedClassMeansNoIssues() {
    // 200 and 400 are accepted, so their whole classes pass.
    assertTrue(toStatus.apply(response(204)) is Status.NoIssues)
    assertTrue(toStatus.apply(response(404)) is Status.NoIssues)
  }

  @Test
  fun redirectsAndServerErrorsFailWhileOtherClassesAreUnknown() {
    // Both 3xx and 5xx count as failures.
    assertTrue(toStatus.apply(response(301)) is Status.Failed)
    assertTrue(toStatus.apply(response(503)) is Status.Failed)
    // A 1xx response is neither accepted nor failed, so it is Unknown.
    assertTrue(toStatus.apply(response(101)) is Status.Unknown)
  }

  @Test
  fun onlyNetworkErrorsFailAndKeepTheirCause() {
    val toErrorStatus = ErrorToStatus(check)
    val ioError = SocketTimeoutException("read timed out")
    val failed = toErrorStatus.apply(ioError)
    assertTrue(failed is Status.Failed)
    // A failed status keeps the very throwable it was given.
    assertSame(ioError, (failed as Status.Failed).throwable)

    // The 10-second timeout upstream raises a TimeoutException, which is not an IOException.
    val timeout = TimeoutException()
    val unknown = toErrorStatus.apply(timeout)
    assertTrue(unknown is Status.Unknown)
    assertSame(timeout, (unknown as Status.Unknown).throwable)
    // Any IOException counts as a network failure, not just a timeout.
    assertTrue(toErrorStatus.apply(IOException("reset")) is Status.Failed)
  }
}
