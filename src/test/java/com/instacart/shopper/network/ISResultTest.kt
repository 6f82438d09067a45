/*
 * Builds ISResultData values directly from hand-made ISMeta and reads their computed status and
 * error text, then runs DataOrErrorMapper1 on them. No network is involved: each case sets only
 * the meta fields or throwable that its rule depends on.
 */
package com.instacart.shopper.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The result rules the repositories rest on: which status counts as success, which error text is
 * shown, and the payload-or-error step of the Rx chains.
 */
@RunWith(RobolectricTestRunner::class)
class ISResultTest {

  @Test
  fun onlyTwoHundredsAreSuccessfulAndAMissingCodeIsNot() {
    // 204 passes and 300 fails, so success is not limited to exactly 200 and stops before 3xx.
    assertTrue(ISResultData<String>(meta = ISMeta(code = 204)).isSuccessful())
    assertFalse(ISResultData<String>(meta = ISMeta(code = 300)).isSuccessful())
    // A missing code is not success, and statusCode reports it as 0.
    assertFalse(ISResultData<String>(meta = ISMeta(code = null)).isSuccessful())
    assertEquals(0, ISResultData<String>(meta = ISMeta(code = null)).statusCode())
  }

  @Test
  fun errorTextPrefersTheBackendMessageThenTheThrowableAndAddsTheHints() {
    val backend = ISResultData<String>(
        meta = ISMeta(code = 422, errorMessage = "Bad", errors = listOf("a", "b")),
        throwable = RuntimeException("io"),
    )
    // The backend's "Bad" is chosen over the throwable's "io".
    assertEquals("Bad", backend.errorMessage)
    // The full message joins the message and each errors entry with newlines: "Bad" + "\na" +
    // "\nb".
    assertEquals("Bad\na\nb", backend.fullErrorMessage)

    val thrown = ISResultData<String>(meta = ISMeta(code = 500, errorMessage = null), throwable = RuntimeException("io"))
    // With no backend message, the throwable's message is used.
    assertEquals("io", thrown.errorMessage)

    val hintsOnly = ISResultData<String>(meta = ISMeta(code = 500, errorMessage = "", errors = listOf("a")))
    // An empty backend message stays empty here, and the full message leaves out that empty line,
    // giving just "a".
    assertEquals("", hintsOnly.errorMessage)
    assertEquals("a", hintsOnly.fullErrorMessage)
  }

  @Test
  fun dataOrErrorGivesThePayloadOrABackendErrorFromMeta() {
    // A successful result with data passes its payload through unchanged.
    assertEquals("payload", DataOrErrorMapper1.apply(ISResultData("payload", ISMeta(code = 200))))

    // Code 200 with null data must throw a BackendError built from this meta: the code, errorType
    // as backendTitle, errorMessage as message, and the same meta instance.
    val meta = ISMeta(code = 200, errorType = "empty", errorMessage = "no data")
    try {
      DataOrErrorMapper1.apply(ISResultData<String>(null, meta))
      fail("a successful result without data must throw")
    } catch (e: BackendError) {
      assertEquals(200, e.errorCode)
      assertEquals("empty", e.backendTitle)
      assertEquals("no data", e.message)
      assertSame(meta, e.meta)
    }

    try {
      // A 401 throws even though data is present, so success is checked before the payload is
      // returned.
      DataOrErrorMapper1.apply(ISResultData("stale", ISMeta(code = 401, errorType = "auth")))
      fail("an unsuccessful result must throw even with data")
    } catch (e: BackendError) {
      assertEquals(401, e.errorCode)
      assertEquals("auth", e.backendTitle)
    }
  }
}
