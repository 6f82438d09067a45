/*
 * Lifecycle observer that runs the selfie check gate when an activity implementing
 * RequiresSelfieCheck is created. In onCreate it first binds the launcher with a callback, then
 * fetches the status on the io scheduler and handles the result on the main thread. A required
 * check with PENDING status is launched, and its outcome later reaches the bind callback. Any
 * other result calls onSelfieCompleted right away. The status subscription is held in a
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.instacart.shopper.selfie_checks

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.log.Codeowner_sharedshopper_selfiechecksimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.selfie_checks.api.SelfieCheckRepoImpl
import com.instacart.shopper.selfie_checks.api.SelfieCheckStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

internal class RequiresSelfieCheckObserver(
  val selfieCheckRepo: SelfieCheckRepoImpl,
  val selfieCheckLauncher: SelfieCheckLauncher
) : DefaultLifecycleObserver {

  private val disposables = CompositeDisposable()

  override fun onCreate(owner: LifecycleOwner) {
    // Owners that don't implement RequiresSelfieCheck get no status request and no callback.
    if (owner !is RequiresSelfieCheck) {
      return
    }

    // bind needs an ActivityResultCaller and LifecycleOwner, and the callback needs finish(), so
    // other owners are logged and skipped.
    if (owner !is ComponentActivity) {
      val team: Team? = Codeowner_sharedshopper_selfiechecksimpl.CODEOWNER
      // Uses the team's logger when the codeowner has a team, otherwise the shared TimberLogger.
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.a("Unsupported LifecycleOwner; must be an activity")
      return
    }

    // Binding must happen before the status request, because launch only finds the launchers
    // registered by bind.
    selfieCheckLauncher.bind(owner) { result ->
      if (result == SelfieCheckLauncher.Result.COMPLETED) {
        owner.onSelfieCompleted()
      } else {
        // any other outcome closes the activity
        owner.finish()
      }
    }

    // On error the failure is only logged, so the activity neither finishes nor gets
    // onSelfieCompleted. For example, checkRequired true with PENDING status launches the check,
    // while checkRequired false with PENDING completes at once.
    disposables += selfieCheckRepo.getSelfieCheckStatus()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = { error ->
          val team: Team? = Codeowner_sharedshopper_selfiechecksimpl.CODEOWNER
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          logger.w(error, "Unable to get selfie check status")
        },
        onSuccess = { result ->
          if (result.checkRequired && result.status == SelfieCheckStatus.PENDING) {
            // launch screening; its outcome arrives through the bind callback
            selfieCheckLauncher.launch(result)
          } else {
            // either screening is completed, not-required or any other value for status
            // which means we can continue without selfie checks
            owner.onSelfieCompleted()
          }
        }
      )
  }

  override fun onDestroy(owner: LifecycleOwner) {
    // Disposing the in-flight request stops a late result from reaching the destroyed activity.
    disposables.clear()
  }
}
