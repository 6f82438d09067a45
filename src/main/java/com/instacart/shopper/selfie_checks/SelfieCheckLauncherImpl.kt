/*
 * Routes a status result to the launcher for its vendor. bind makes this object an observer of the
 * caller's lifecycle and rebuilds the vendor map with a GARSAVEX launcher that holds the caller
 * and callback. launch looks up the result's vendor type in that map. onDestroy empties the map,
 * so a later launch only logs an error.
 */
package com.instacart.shopper.selfie_checks

import androidx.activity.result.ActivityResultCaller
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.log.Codeowner_sharedshopper_selfiechecksimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.selfie_checks.api.SelfieCheckProtoImpl
import com.instacart.shopper.selfie_checks.api.SelfieCheckStatusResult
import com.instacart.shopper.selfie_checks.api.SelfieVendorType
import com.instacart.shopper.selfie_checks.garsavex.GarsavexLauncher
import com.instacart.shopper.garsavex.GarsavexContractFactoryImpl

internal class SelfieCheckLauncherImpl(
  val selfieCheckProto: SelfieCheckProtoImpl,
  val garsavexContractFactory: GarsavexContractFactoryImpl,
  val intentProvider: DefaultIntentProvider
) : SelfieCheckLauncher, DefaultLifecycleObserver {

  /**
   * Holds launchers tied to the most recently bound caller only.
   */
  private val launchers = mutableMapOf<SelfieVendorType, Launcher>()

  override fun <T> bind(caller: T, callback: (result: SelfieCheckLauncher.Result) -> Unit)
    where T : ActivityResultCaller, T : LifecycleOwner {
    caller.lifecycle.addObserver(this)
    // Clearing first means a second bind replaces the earlier caller's launcher instead of keeping
    // both.
    launchers.clear()
    // GARSAVEX is the only vendor registered, so other vendor types reach the error branch in
    // launch.
    launchers.put(SelfieVendorType.GARSAVEX, GarsavexLauncher(caller, callback, selfieCheckProto, intentProvider, garsavexContractFactory))
  }

  override fun launch(result: SelfieCheckStatusResult) {
    val vendorType = result.vendorInfo.type
    // Null if bind was not called, the caller was destroyed, or the vendor isn't GARSAVEX. The error
    // is only logged, and the callback is never invoked.
    val launcher = launchers[vendorType]
    if (launcher != null) {
      launcher.launch(result)
    } else {
      val team: Team? = Codeowner_sharedshopper_selfiechecksimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger
        .tag("selfie-checks")
        .e("Unsupported selfie vendor type provided: $vendorType")
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    // Dropping the entries releases the references to the destroyed caller and its callback.
    launchers.clear()
  }
}
