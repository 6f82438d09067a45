/*
 * Runs the suspending UploadSurvey call on a given dispatcher as an Rx Single, retries it through
 * retryExponential unless a predicate rejects the error, and then logs the outcome. Both log steps
 * use the team logger when a survey-data codeowner team is set.
 */
package com.instacart.shopper.survey

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.log.Codeowner_sharedshopper_survey_datapublic
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rpc.RpcException
import instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurveysServiceApi
import instacart.fulfillment.public_apis.shopper_surveys.v2.UploadSurveyRequest
import instacart.fulfillment.public_apis.shopper_surveys.v2.UploadSurveyResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

fun ShopperSurveysServiceApi.uploadSurveyWithRetriesAndLogging(
  dispatcher: CoroutineDispatcher,
  request: UploadSurveyRequest
): Single<UploadSurveyResponse> {
  val surveyName = request.type.name
  // rxSingle starts a fresh coroutine for each subscription, so each resubscription sends the
  // request again.
  return rxSingle(dispatcher) { UploadSurvey(request) }
    .retryExponential(
      retryCount = SURVEY_MAX_RETRIES,
      upperBoundForBackOffInSeconds = SURVEY_RETRY_WAIT_TIME_SECS,
    ) {
      // Returns false only for an RpcException with a 4xx code other than 429: 404 gives false,
      // while 429, 503 or a non-Rpc error give true.
      if (it is RpcException) {
        it.httpCode !in 400..499 ||
          it.httpCode == 429 // rate limits
      } else true
    }
    .doOnSuccess {
      // Use the team's logger when the survey data codeowner is set
      val team: Team? = Codeowner_sharedshopper_survey_datapublic.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.v("$surveyName successfully submitted for survey id ${request.survey_for_id} with response $it")
    }
    .doOnError {
      // Sits after retryExponential, so it sees only the errors that step passes downstream.
      val team: Team? = Codeowner_sharedshopper_survey_datapublic.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.w(
        "$surveyName exception submitting",
        LogValue("survey.name", surveyName),
        LogValue("survey.id", request.survey_for_id),
        LogValue("error.kind", it::class.java.toString()),
        LogValue("error.message", it.message.toString())
      )
    }
}

/**
 * Passed to retryExponential as retryCount.
 */
private const val SURVEY_MAX_RETRIES = 3

/**
 * Passed to retryExponential as upperBoundForBackOffInSeconds.
 */
private const val SURVEY_RETRY_WAIT_TIME_SECS = 0
