/*
 * Background job that rebuilds a sentiment-drivers survey upload from the worker's input Data and
 * sends it through the injected survey service. The parent injects the service and dispatcher
 * first. workSingle then reads the scalar fields and two parallel arrays, pairs each driver ID
 * with its response, and uploads the request with retries and logging. Any upload error ends as
 * Result.Failure, never a retry.
 */
package com.instacart.shopper.survey.sentiment_drivers

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.shopper.log.Codeowner_sharedshopper_survey_sentimentimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.survey.uploadSurveyWithRetriesAndLogging
import com.instacart.shopper.workers.ISRxWorker
import instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurveysServiceApi
import instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyResponse
import instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyType
import instacart.fulfillment.public_apis.shopper_surveys.v2.UploadSurveyRequest
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SentimentDriversWorker(
    context: Context,
    workerParams: WorkerParameters,
) : ISRxWorker<SentimentDriversWorkerParent>(
    context,
    workerParams
) {

    /**
     * Fills the two lateinit fields below; this must happen before workSingle reads them, or the
     * read throws.
     */
    override fun inject(bundle: Bundle?, parent: SentimentDriversWorkerParent) {
        parent.inject(this)
    }

    @Inject
    lateinit var shopperSurveysServiceApi: ShopperSurveysServiceApi

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    companion object {

        val SURVEY_TYPE_VALUE = SurveyType.SURVEY_TYPE_SENTIMENT_SURVEY_V2
    }

    override fun workSingle(): Single<Result> {
        val service = shopperSurveysServiceApi
        val dispatcher = coroutineDispatcher

        val surveyResponseDefault = SurveyResponse.SURVEY_RESPONSE_UNKNOWN
        val surveyTypeDefault = SurveyType.SURVEY_TYPE_UNKNOWN

        // Missing keys and unrecognised ints both fall back to the UNKNOWN values, so a request is
        // always built; a missing ID becomes -1 and a missing comment an empty string.
        val surveyResponse = SurveyResponse.fromValue(
            inputData.getInt("SURVEY_RESPONSE", surveyResponseDefault.value)) ?: surveyResponseDefault
        val surveyType = SurveyType.fromValue(
            inputData.getInt("SURVEY_TYPE", surveyTypeDefault.value)) ?: surveyTypeDefault
        val surveyForId = inputData.getLong("SURVEY_FOR_ID", -1L)
        val commentBoxResponse = inputData.getString("COMMENT_BOX_RESPONSE") ?: ""

        // A key that is absent or holds another type yields an empty array, so the upload carries
        // no driver responses.
        val driverIds = (inputData.keyValueMap["SENTIMENT_DRIVER_IDS"] as? Array<String>) ?: arrayOf()
        // Data keeps int arrays boxed, so unbox them here
        val driverResponses =
            (inputData.keyValueMap["SENTIMENT_DRIVER_RESPONSES"] as? Array<Int>)?.toIntArray() ?: intArrayOf()

        // Pairs the arrays by index: IDs ["q1","q2"] with responses [3,7] give q1→3 and q2→7. The
        // responses array needs at least as many entries as the IDs.
        val sentimentDriverQuestion =
            driverIds.mapIndexed { index, questionName ->
                val responseIntValue = driverResponses[index]
                // An int with no matching SurveyResponse is logged and replaced by
                // SURVEY_RESPONSE_UNKNOWN, so one bad entry does not stop the upload.
                val response = SurveyResponse.fromValue(responseIntValue) ?: run {
                    val defaultValue = SurveyResponse.SURVEY_RESPONSE_UNKNOWN
                    val team = Codeowner_sharedshopper_survey_sentimentimpl.CODEOWNER
                    // Uses the owning team's logger when the codeowner constant is set, else the
                    // shared TimberLogger.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.a("Sentiment Drivers Survey: Bad response!")
                    defaultValue
                }

                UploadSurveyRequest.SentimentDriverResponse(
                    sentiment_driver_id = questionName,
                    response = response
                )
            }
        val sentimentDriverQuestions = sentimentDriverQuestion.toList()

        // The upload's value is discarded; only whether it succeeds decides Success or Failure.
        return service.uploadSurveyWithRetriesAndLogging(
            dispatcher, UploadSurveyRequest(
                response = surveyResponse,
                type = surveyType,
                survey_for_id = surveyForId,
                comment_box_response = commentBoxResponse,
                sentiment_driver_responses = sentimentDriverQuestions
            )
        )
            .map<Result> { Result.Success() }
            .onErrorReturnItem(Result.Failure())
    }
}
