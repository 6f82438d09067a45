/*
 * Asks the backend whether a full-screen takeover is due and, when the answer is the clocking
 * screen, opens ClockInOutActivity from the given activity. The fetch runs through CarrotworkRepo
 * on its IO dispatcher as an Rx single, and failures are only logged as warnings.
 */
package com.instacart.shopper.carrotwork

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.instacart.shopper.log.Codeowner_sharedshopper_carrotworkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.full_screen_takeover.v1.TakeoverScreen
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.rx3.rxSingle

class CarrotworkDelegateImpl(
    private val repo: CarrotworkRepo
) {
    /**
     * The caller owns the returned Disposable; disposing it before the response arrives cancels
     * the coroutine, so no activity is started.
     */
    fun maybeShowFullscreenTakeover(activity: FragmentActivity): Disposable {
        // Use the code owner's team logger when one is set, else the default logger
        val team = Codeowner_sharedshopper_carrotworkimpl.CODEOWNER
        val log: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        return rxSingle(repo.ioCoroutineDispatcher) {
            repo.getFullscreenTakeover()
        }.subscribe(
            { response ->
                when (response.takeover_screen) {
                    // Only the clocking value starts a screen; every other takeover value is
                    // ignored.
                    TakeoverScreen.TAKEOVER_SCREEN_CLOCKING -> {
                        activity.startActivity(Intent(activity, ClockInOutActivity::class.java))
                    }
                    else -> Unit
                }
            },
            { error -> log.w(error) }
        )
    }
}
