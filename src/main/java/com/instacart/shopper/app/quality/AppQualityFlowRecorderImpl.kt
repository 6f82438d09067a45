/*
 * Holds the InstabugContextRepo into which the app flow observers write the latest flow tag.
 */
package com.instacart.shopper.app.quality

import com.instacart.shopper.bug.reporting.InstabugContextRepo

class AppQualityFlowRecorderImpl(
  val instabugContextRepo: InstabugContextRepo,
) : AppQualityFlowRecorder
