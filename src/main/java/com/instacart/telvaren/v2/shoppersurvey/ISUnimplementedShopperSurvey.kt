/*
 * Fallback strategy for an unrecognised survey type. It shows an apology with no options and
 * offers no custom options view.
 */
package com.instacart.telvaren.v2.shoppersurvey

import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.core.Completable

class ISUnimplementedShopperSurvey(val type: String) : ISSurveyStrategy {
    override val configurations: ISSurveyStrategy.Configurations =
        ISSurveyStrategy.Configurations("Unknown survey", "This survey is currently not available. We apologize for the inconvenience", emptyList())

    init {
        // This runs in init, so each new instance logs its type once.
        TimberLogger.a("Survey strategy not implemented: $type")
    }

    override fun getOptionsVisualComponent(): ISSurveyStrategy.OptionsVisualComponent?  = null
    override fun saveResults(option: String, comment: String): Completable = Completable.complete()
    /**
     * Skipping fails with an IllegalStateException that names the type, while saveResults
     * completes and discards the answer, so skip never completes for this strategy.
     */
    override fun skipSurvey(): Completable = Completable.error(IllegalStateException("Survey strategy not implemented: $type"))
}
