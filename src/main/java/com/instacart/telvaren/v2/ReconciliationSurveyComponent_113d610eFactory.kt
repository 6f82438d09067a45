package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and keeps no other state.
 */
class `DaggerISAppComponent$ReconciliationSurveyComponent_113d610eFactory`(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`)
