/*
 * Names the two screen moves a survey can trigger: comments or close.
 */
package com.instacart.telvaren.v2.shoppersurvey

enum class ISShopperSurveyViewTransition {
    GO_TO_COMMENTS,
    CLOSE_SCREEN
}
