/*
 * Launches the dynamic selfie check screen while the dependency graph exists. It listens to both
 * new check data from the processor and restart requests from the guard, and for each result it
 * starts the activity with an intent built from a route. onDestroyGraph stops listening until the
 * next onCreateGraph.
 */
package com.instacart.shopper.selfie_checks.dynamic

import android.content.Intent
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_selfiechecks_dynamicimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class DynamicSelfieCheckLauncher(
    private val context: ContextThemeWrapper,
    private val intentProvider: DefaultIntentProvider,
    private val dynamicSelfieCheckProcessor: DynamicSelfieCheckProcessorImpl,
    private val dynamicSelfieCheckGuard: DynamicSelfieCheckGuard,
) : DaggerGraphCallback {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreateGraph() {
        // Drops any earlier subscription so that a repeated onCreateGraph does not launch the
        // activity twice for one result.
        compositeDisposable.clear()
        // Use the code owner's team logger when one is set, else the default logger
        val team: Team? = Codeowner_sharedshopper_selfiechecks_dynamicimpl.CODEOWNER
        // If a team is set but has no entry in teamTimberLoggers, the !! operator throws here.
        val teamLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        val logger = teamLogger.tag("DynamicSelfieCheckFeature")
        // Once an error is logged, the merged stream has ended, so no more launches happen until
        // the graph is created again.
        compositeDisposable += Observable.merge(
            dynamicSelfieCheckProcessor.observeDynamicSelfieCheckData(),
            dynamicSelfieCheckGuard.observeDynamicSelfieRestart()
        ).subscribeBy(
            onError = logger::e,
            onNext = { result ->
                val route = DynamicSelfieCheckRoute(result)
                val intent = intentProvider.intentFor(route)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        )
    }

    override fun onDestroyGraph() {
        // clear rather than dispose keeps the container usable for the next onCreateGraph.
        compositeDisposable.clear()
    }
}
