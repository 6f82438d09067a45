/*
 * Connects the SDK to the AndroidX activity result API. createIntent passes a logger bound to the
 * reference id into en.b.a, builds a Configuration from a fresh scope, and wraps the session start
 * intent for the calling Activity. parseResult reads the status and error extras back from the
 * returned Intent and maps them onto GarsavexResponse.
 */
package com.instacart.shopper.garsavex

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.garsavex.Configuration
import com.garsavex.GeneralConfig
import com.garsavex.Result
import com.garsavex.sdk.internal.Om
import com.garsavex.sdk.internal.Qu
import com.garsavex.sdk.internal.en
import com.garsavex.sdk.internal.`in`

internal class GarsavexResultContract(
  private val factory: GarsavexContractFactoryImpl
) : ActivityResultContract<GarsavexRequest, GarsavexResponse>() {

  override fun createIntent(context: Context, input: GarsavexRequest): Intent {
    // A new logger is made for each intent, so its log lines carry this request's reference id.
    val logger = GarsavexLoggerImpl(input.referenceId)
    en.b.a(`in`(logger, "Garsavex"))
    val scope = GarsavexConfigurationProviderImpl.ConfigurationBuilderScope().apply(ConfigurationScopeAction)
    // The Configuration takes the builder's a and c after ConfigurationScopeAction has set them.
    val configuration = Configuration(scope.builder.a, scope.builder.c)
    val garsavexStartIntent = Qu.a(input.sessionUrl, configuration)
    // The context must be an Activity, or the cast throws ClassCastException.
    return Om.a(context as Activity, garsavexStartIntent)
  }

  override fun parseResult(resultCode: Int, intent: Intent?): GarsavexResponse {
    // A null intent or a missing status extra leaves result null, which the when below maps to
    // Unknown.
    val statusStr = intent?.getStringExtra(GeneralConfig.a)
    val result: Result? = if (intent != null && statusStr != null) {
      // valueOf throws IllegalArgumentException when the string names no Status constant.
      val status = Result.Status.valueOf(statusStr)
      val error = if (status == Result.Status.ERROR) {
        // For ERROR, a missing error extra falls back to UNKNOWN_ERROR. All other statuses carry a
        // null error.
        intent.getStringExtra(GeneralConfig.b)?.let {
          Result.Error.valueOf(it)
        } ?: Result.Error.UNKNOWN_ERROR
      } else {
        null
      }

      Result(status, error)
    } else {
      null
    }

    return when (result?.a) {
      Result.Status.CANCELED -> {
        GarsavexResponse.Canceled
      }

      Result.Status.ERROR -> {
        // The error value reaches the response only as text, through toString.
        GarsavexResponse.Error(result?.b.toString())
      }

      Result.Status.DONE -> {
        GarsavexResponse.Done
      }

      else -> {
        GarsavexResponse.Unknown
      }
    }
  }

}
