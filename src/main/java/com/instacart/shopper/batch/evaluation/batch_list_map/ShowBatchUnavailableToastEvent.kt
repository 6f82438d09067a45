package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instabug.bug.di.a

data class ShowBatchUnavailableToastEvent(val spec: BatchTakenToastHelper.Spec): a()
