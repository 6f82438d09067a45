package com.instacart.telvaren.v2.dashboard

import com.instacart.design.icon.R as IconR
import com.instacart.telvaren.R
import com.instacart.shopper.api.experiment.ISFeatureApi

// The shop tab is the default for map-first shoppers, the home tab otherwise
internal fun getDefaultTab(api: ISFeatureApi): BottomNavMenuItem {
  // Eligibility is checked on every call, so the default follows its current value.
  return if (api.isMapFirstExperienceEligible()) {
    Shop(R.id.navigation_shop, 0, R.string.shop, IconR.drawable.ds_units_bag)
  } else {
    Home(0)
  }
}
