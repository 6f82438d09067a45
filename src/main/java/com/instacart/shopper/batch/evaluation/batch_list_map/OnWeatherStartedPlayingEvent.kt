package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instabug.bug.di.a

/**
 * Plain class, so two instances never compare equal.
 */
class OnWeatherStartedPlayingEvent : a()
