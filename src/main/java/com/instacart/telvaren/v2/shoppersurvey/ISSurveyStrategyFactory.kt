/*
 * Holds one Dagger-generated switching provider, exposed as npsStrategy; the class has no methods.
 */
package com.instacart.telvaren.v2.shoppersurvey

import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl

class ISSurveyStrategyFactory(val npsStrategy: ISAppComponentImpl.SwitchingProvider<*>)
