/*
 * Supplies the NPS survey to the generic survey flow. It provides a fixed title, a subtitle,
 * answer choices "0" through "10" and an options visual component. Answers arrive as strings and
 * are parsed into an integer score. A non-blank comment is sent along with the score, and skipping
 * posts a result with only skip set. Both posts go through npsApi's client, cast to the endpoint
 * interface, and subscribe on the IO scheduler.
 */
package com.instacart.telvaren.v2.shoppersurvey.nps

import com.instacart.telvaren.R
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.shoppersurvey.ISSurveyStrategy
import com.instacart.shopper.sentry.SentryRouletteApiImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * API client & configuration class for Shopper NPS Surveys
 */
class ISShopperNpsStrategy(
    application: ISApplication,
    val npsApi: SentryRouletteApiImpl
) : ISSurveyStrategy {

    override val configurations: ISSurveyStrategy.Configurations
    private val optionsVisualComponent: ISSurveyStrategy.OptionsVisualComponent

    override fun getOptionsVisualComponent(): ISSurveyStrategy.OptionsVisualComponent = optionsVisualComponent

    init {

        configurations = ISSurveyStrategy.Configurations(
            title = application.getString(R.string.is_survey_nps_title),
            subtitle = application.getString(R.string.is_survey_nps_subtitle),
            options = (0..10).map { it.toString() }
        )

        optionsVisualComponent = NpsOptionsVisualComponent()
    }

    /**
     * A non-numeric answer such as "abc" returns an error Completable instead of throwing, so
     * nothing is posted. A blank comment is left at the class default.
     */
    override fun saveResults(answer: String, comment: String): Completable =
        answer.toIntOrNull()?.let {
            val result= if (!comment.isBlank()) ISNpsSurveyResult(
                score = it,
                comment = comment
            )
            else ISNpsSurveyResult(
                score = it
            )

            (npsApi.client as ISShopperNpsEndpoint).saveSurveyResult(result)
                .subscribeOn(Schedulers.io())

        } ?: Completable.error(IllegalStateException("Unexpected value: $answer; expected a number"))



    override fun skipSurvey(): Completable {

        val result= ISNpsSurveyResult(
            skip = true
        )
        return (npsApi.client as ISShopperNpsEndpoint).saveSurveyResult(result)
            .subscribeOn(Schedulers.io())
    }


}
