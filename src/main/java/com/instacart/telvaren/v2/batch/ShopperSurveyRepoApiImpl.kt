/*
 * Holds a shopper survey responses endpoint as a public constructor property.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.shopper.survey.ISShopperSurveyResponsesEndpoint

class ShopperSurveyRepoApiImpl(
    val surveyResponsesEndpoint: ISShopperSurveyResponsesEndpoint
) {
}
