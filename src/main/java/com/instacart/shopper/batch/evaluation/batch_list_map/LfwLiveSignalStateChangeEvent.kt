/*
 * Wraps an LfwLiveSignals value as a BatchListMapEvent with value equality.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.lfw.LfwLiveSignals

data class LfwLiveSignalStateChangeEvent(val liveSignalsVisibility: LfwLiveSignals) : BatchListMapEvent()
