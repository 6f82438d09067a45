/*
 * Adapts the library RouletteClient implementation for dependency injection. The constructor
 * builds one delegate from the injected context, configuration, delegate, HTTP client and feature
 * filter, and every override forwards to it. The flags server URL is chosen from the environment
 * type, and cached results go to a SQLite database through a SQLDelight Android driver. Toggles
 * are evaluated through evaluateFeature, with true for evaluate and false for debugEvaluate, and
 * the result is cast to Toggle.
 */
package com.instacart.shopper.roulette

import androidx.appcompat.view.ContextThemeWrapper
import com.google.common.collect.ImmutableSet
import com.instacart.roulette.Database
import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.roulette.RouletteClientImpl.EvaluationResult.Toggle
import com.instacart.roulette.roulette.DatabaseImpl
import com.instacart.shopper.common.ShoppingConfiguration
import com.squareup.sqldelight.android.AndroidSqliteDriver
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

/**
 * [RouletteClient] implementation that delegates to [com.instacart.roulette.RouletteClientImpl] while doing
 * dependency injection on the dependencies.
 */
internal class RouletteClientImpl @Inject constructor(
    context: ContextThemeWrapper,
    shoppingConfiguration: ShoppingConfiguration,
    delegate: RouletteDelegateImpl,
    @Named("roulette-okhttpclient") okHttpClient: Lazy<OkHttpClient>,
    @Named("all_roulette_features") featureFilter: ImmutableSet<String>
): RouletteClient {
    /**
     * Built once per instance. The OkHttpClient is wrapped in a lambda, so the Lazy is resolved
     * only when the delegate invokes it, and featureFilter is set after construction through
     * apply.
     */
    private val delegate: com.instacart.roulette.RouletteClientImpl =
            com.instacart.roulette.RouletteClientImpl(
            context,
            "shopper-android",
                    ShoppingConfiguration.EnvType.PROD.let {
                        // The result depends only on shoppingConfiguration.envType. This when is
                        // an expression, so each new EnvType constant needs a branch here.
                        when (shoppingConfiguration.envType) {
                            ShoppingConfiguration.EnvType.DEV,
                            ShoppingConfiguration.EnvType.DEV_QA -> {
                                "https://flags-test.example/"
                            }
                            ShoppingConfiguration.EnvType.STAGING,
                            ShoppingConfiguration.EnvType.STAGING_PERSONAL -> {
                                "https://flags-preprod.example/"
                            }
                            // The custom server (the server switcher's setting) serves the flags too.
                            ShoppingConfiguration.EnvType.CUSTOM -> shoppingConfiguration.shopperApiUri.toString()
                            ShoppingConfiguration.EnvType.PROD -> {
                                "https://flags.example/"
                            }
                        }
                    },
            Dispatchers.IO,
            kotlin
            .run {
                // The run chain yields DatabaseImpl.Schema, and the Database class reference is
                // discarded.
                Database::class
            }
            .run {
                // Schema of the generated roulette database
                DatabaseImpl.Schema
            }
            .let { schema ->
                AndroidSqliteDriver(
                    schema = schema,
                    context = context.applicationContext,
                    name = "roulette_cache.db",
                    cacheSize = 120
                )
            },
            { okHttpClient.get() },
            "4.481.5",
            "shoppers",
            delegate
    )
    .apply { this.featureFilter = featureFilter }

    override fun beginPolling(afterPoll: () -> Unit) {
        return this.delegate.beginPolling(afterPoll)
    }

    override fun clientParameters(parameters: Map<String, Any>) {
        return this.delegate.clientParameters(parameters)
    }

    /**
     * Experiments, unlike toggles, go to the delegate's own debugEvaluate.
     */
    override fun <T> debugEvaluate(rouletteFeatureExperiment: FeatureExperiment<T>): T {
        return this.delegate.debugEvaluate(rouletteFeatureExperiment)
    }

    /**
     * The result is cast with as, so a non-Toggle result from evaluateFeature would throw
     * ClassCastException.
     */
    override fun debugEvaluate(rouletteFeatureToggle: FeatureToggle): Boolean {
        return (this.delegate.evaluateFeature(rouletteFeatureToggle, false) as Toggle)
            .value
    }

    override fun <T> evaluate(rouletteFeatureExperiment: FeatureExperiment<T>): T {
        return this.delegate.evaluate(rouletteFeatureExperiment)
    }

    /**
     * Same cast as debugEvaluate, but with true as the second argument.
     */
    override fun evaluate(rouletteFeatureToggle: FeatureToggle): Boolean {
        return (this.delegate.evaluateFeature(rouletteFeatureToggle, true) as Toggle)
            .value
    }

    override fun stopPolling() {
        return this.delegate.stopPolling()
    }

    override fun triggerFetchFeatures(complete: () -> Unit, error: () -> Unit) {
        return this.delegate.triggerFetchFeatures(complete, error)
    }
}
