/*
 * Builds ISShopperSurveyVM for the ViewModel framework and picks its survey strategy from the
 * strategyType string. A request for any other class throws IllegalStateException.
 */
package com.instacart.telvaren.v2.shoppersurvey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.instacart.telvaren.v2.ISApplication

class ISShopperSurveyVMFactory(private val application: ISApplication,
                               private val surveyStrategyFactory: ISSurveyStrategyFactory,
                               private val strategyType: String)
    : ViewModelProvider.Factory{

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(ISShopperSurveyVM::class.java)) {
            return ISShopperSurveyVM(application, getStrategy(strategyType)) as T
        }

        throw IllegalStateException("Unknown ViewModel class")
    }

    /**
     * Only the exact string "NPS Survey" gets the NPS strategy; any other value gets an
     * ISUnimplementedShopperSurvey carrying that string.
     */
    private fun getStrategy(strategyType: String) = when(strategyType) {
        "NPS Survey" -> surveyStrategyFactory.npsStrategy.get() as ISSurveyStrategy
        else -> ISUnimplementedShopperSurvey(strategyType)
    }
}
