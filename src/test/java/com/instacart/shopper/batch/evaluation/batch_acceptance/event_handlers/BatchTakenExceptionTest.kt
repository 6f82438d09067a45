package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchEventHandler.Companion.toMaybeBatchTakenException
import com.instacart.shopper.rpc.RpcException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A batch offer that is gone (410) or unknown (404) when the shopper accepts it is reported as
 * taken, keeping the server's status and code; any other failure is passed on as it came.
 */
@RunWith(RobolectricTestRunner::class)
class BatchTakenExceptionTest {

  private class ServerError(httpCode: Int, code: String?) : RpcException(httpCode, code, null)

  @Test
  fun goneOrUnknownBatchIsReportedAsTaken() {
    for (status in listOf(410, 404)) {
      val mapped = ServerError(status, "batch_unavailable").toMaybeBatchTakenException()

      assertTrue(mapped is BatchEventHandler.EventHandlerException.BatchTakenException)
      assertEquals(status, mapped.httpCode)
      assertEquals("batch_unavailable", mapped.code)
    }
  }

  @Test
  fun otherFailuresPassThroughUnchanged() {
    val error = ServerError(500, "internal")

    assertSame(error, error.toMaybeBatchTakenException())
  }
}
