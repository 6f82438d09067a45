package com.instacart.shopper.app.quality

/** @see [AppQualityFlowRecorderImpl] */
interface AppQualityFlowRecorder
