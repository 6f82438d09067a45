package com.instacart.telvaren.v2.util

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.internaltools.developer.DeveloperFlags
import javax.inject.Inject

/**
 * Dependency holder. ToolsSupportImplCreateLogFileFunction reads context from it to build
 * FileProvider URIs.
 */
class ToolsSupportImpl @Inject constructor (
    val context: ContextThemeWrapper,
    val configs: PreferenceBackedShopperConfig,
    val driverRepoApi: ISDriverRepoApi,
    val diskLogUploader: DiskLogUploaderImpl,
    val communicationRepoApi: CommunicationRepo,
    val developerFlags: DeveloperFlags
)
