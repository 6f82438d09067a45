package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl
import com.instacart.shopper.write.to.uri.WriteToUriImpl

/**
 * Its analytics instance is tracked by SaveReceiptImplAction when classId is 0.
 */
class SaveReceiptImpl(
    val writeToUri: WriteToUriImpl,
    val analytics: TaskPlatformRouletteImpl
)
