/*
 * Holds the analytics API, the shopper surveys service API and an IO coroutine dispatcher as
 * public properties, with no behaviour of its own.
 */
package com.instacart.telvaren.v2.shoppersurvey

import com.instacart.shopper.analytics.AnalyticsApi
import instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurveysServiceApi
import kotlinx.coroutines.CoroutineDispatcher

class ShopperSurveyPromptFactory(
    val analyticsApi: AnalyticsApi,
    val shopperSurveysServiceApi: ShopperSurveysServiceApi,
    val ioCoroutineDispatcher: CoroutineDispatcher,
)
