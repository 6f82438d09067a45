/*
 * Checks the device profiling gate of IdentitySDK. Account ids set before profiling starts are
 * held and applied once it starts. Profiling starts only after a successful auth config that has a
 * non-blank client id. RecordingAlvotia records each delegate call as a string, so the tests
 * compare the exact call sequence. configProvider counts its config requests so that caching can
 * be seen. Each sdk is initialized with the Robolectric application and a logger that drops
 * everything.
 */
package com.instacart.identity

import android.app.Application
import com.instacart.identity.authconfig.AuthConfigProvider
import com.instacart.identity.authconfig.AuthConfigResult
import com.instacart.identity.authconfig.RecaptchaConfig
import com.instacart.identity.logger.LogProvider
import com.instacart.identity.recaptcha.RecaptchaExecutionAction
import com.instacart.identity.recaptcha.RecaptchaResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IdentitySDKTest {

  /**
   * Each entry names the method and, where there is one, its argument, for example
   * setAccountId:second.
   */
  private class RecordingAlvotia : AlvotiaDelegate {
    val calls = mutableListOf<String>()
    override fun initialize(application: Application, clientId: String, config: IdentityDeviceProfilingConfig) {
      calls += "initialize:$clientId"
    }
    override fun setAccountId(accountId: String) {
      calls += "setAccountId:$accountId"
    }
    override fun clearAccountId() {
      calls += "clearAccountId"
    }
    override fun sendEvent(event: IdentityDeviceProfilingEvent) {
      calls += "sendEvent"
    }
  }

  private object NoLogs : LogProvider {
    override fun onInfo(message: String) = Unit
    override fun onError(message: String, e: Throwable) = Unit
  }

  /**
   * The function is private, so its return type is the anonymous object itself, and tests read
   * requests without a cast.
   */
  private fun configProvider(result: AuthConfigResult) = object : AuthConfigProvider {
    var requests = 0
    override suspend fun getAuthConfig(): AuthConfigResult {
      requests++
      return result
    }
  }

  /**
   * Only the client id varies; the token and reCAPTCHA values are fixed because no test here reads
   * them.
   */
  private fun success(alvotiaClientId: String?) =
    AuthConfigResult.Success("token", RecaptchaConfig("site-key", "score"), alvotiaClientId)

  private fun sdk(alvotia: AlvotiaDelegate, provider: AuthConfigProvider) =
    IdentitySDK(alvotia).apply {
      initialize(RuntimeEnvironment.getApplication(), provider, IdentityDeviceProfilingConfig(), NoLogs)
    }

  @Test
  fun accountIdSetBeforeProfilingStartsIsAppliedOnceItStarts() = runBlocking {
    val alvotia = RecordingAlvotia()
    val sdk = sdk(alvotia, configProvider(success("client-1")))

    // Before profiling starts nothing reaches the delegate, and only the latest id is kept, so
    // first is never applied.
    sdk.setDeviceProfilingAccountId("first")
    sdk.setDeviceProfilingAccountId("second")
    assertTrue(alvotia.calls.isEmpty())

    // Starting calls initialize with the config's client id and then applies the held id.
    sdk.initDeviceProfiling()
    assertEquals(listOf("initialize:client-1", "setAccountId:second"), alvotia.calls)

    // Once started, ids go straight through and a second start does nothing.
    sdk.initDeviceProfiling()
    sdk.setDeviceProfilingAccountId("third")
    assertEquals(listOf("initialize:client-1", "setAccountId:second", "setAccountId:third"), alvotia.calls)
  }

  @Test
  fun clearingBeforeProfilingStartsDropsTheQueuedId() = runBlocking {
    val alvotia = RecordingAlvotia()
    val sdk = sdk(alvotia, configProvider(success("client-1")))

    sdk.setDeviceProfilingAccountId("queued")
    // Clearing before the start drops the held id, and no clearAccountId call is recorded.
    sdk.clearDeviceProfilingAccountId()
    sdk.initDeviceProfiling()

    assertEquals(listOf("initialize:client-1"), alvotia.calls)
  }

  @Test
  fun profilingNeedsAClientIdAndASuccessfulConfig() = runBlocking {
    val blank = RecordingAlvotia()
    // A blank client id, here two spaces, keeps profiling off. Events sent afterwards are dropped
    // as well.
    sdk(blank, configProvider(success("  "))).apply {
      initDeviceProfiling()
      sendDeviceProfilingEvent(IdentityDeviceProfilingEvent.Custom())
    }
    assertTrue(blank.calls.isEmpty())

    val failing = RecordingAlvotia()
    // An error result with status 500 starts nothing.
    val provider = configProvider(AuthConfigResult.Error(500, "down"))
    sdk(failing, provider).apply {
      initDeviceProfiling()
      initDeviceProfiling()
    }
    assertTrue(failing.calls.isEmpty())
    // A failed config is not cached, so each start asks again.
    assertEquals(2, provider.requests)
  }

  @Test
  fun recaptchaTokenBeforeInitializeIsAnError() = runBlocking {
    // Called before initialize, the fetch returns an Error with code -1 rather than throwing.
    val result = IdentitySDK(RecordingAlvotia()).fetchRecaptchaToken(RecaptchaExecutionAction.Login)

    assertEquals(RecaptchaResult.Error(-1, "IdentitySDK not initialized", null), result)
  }
}
