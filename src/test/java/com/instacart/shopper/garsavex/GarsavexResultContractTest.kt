/*
 * Feeds result intents to GarsavexResultContract.parseResult, whose contract is built from the
 * real factory, configuration provider and logger factory. It checks which GarsavexResponse comes
 * back for a missing intent and for the DONE, CANCELED and ERROR statuses.
 */
package com.instacart.shopper.garsavex

import android.app.Activity
import android.content.Intent
import com.garsavex.GeneralConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GarsavexResultContractTest {

  private val contract = GarsavexResultContract(
    GarsavexContractFactoryImpl(GarsavexConfigurationProviderImpl(), GarsavexLoggerFactory())
  )

  /**
   * Puts the given status string under the GeneralConfig.a extra.
   */
  private fun resultWithStatus(status: String) = Intent().putExtra(GeneralConfig.a, status)

  @Test
  fun noIntentIsUnknown() {
    // A null intent gives Unknown even with RESULT_OK.
    assertEquals(GarsavexResponse.Unknown, contract.parseResult(Activity.RESULT_OK, null))
  }

  @Test
  fun doneAndCanceledStatusesMapToTheirResponses() {
    assertEquals(GarsavexResponse.Done, contract.parseResult(Activity.RESULT_OK, resultWithStatus("DONE")))
    assertEquals(GarsavexResponse.Canceled, contract.parseResult(Activity.RESULT_CANCELED, resultWithStatus("CANCELED")))
  }

  @Test
  fun errorWithoutErrorExtraIsUnknownError() {
    // An ERROR status with no further extra still yields Error, carrying the text "UNKNOWN_ERROR".
    assertEquals(
      GarsavexResponse.Error("UNKNOWN_ERROR"),
      contract.parseResult(Activity.RESULT_OK, resultWithStatus("ERROR"))
    )
  }
}
