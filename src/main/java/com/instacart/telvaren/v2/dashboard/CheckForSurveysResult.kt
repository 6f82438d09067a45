package com.instacart.telvaren.v2.dashboard

/**
 * The survey type that the check found; None included.
 */
internal data class CheckForSurveysResult(val type: ISSurveyChecker.SurveyType) : HomeResult()
