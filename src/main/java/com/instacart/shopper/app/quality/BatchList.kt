/*
 * Flow tag for the batch list, carrying only its key.
 */
package com.instacart.shopper.app.quality

class BatchList : AppFlowTag(key = "batch_list")
