package com.instacart.telvaren.v2.util

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.internaltools.developer.DeveloperFlags
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File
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
) {

    /** Stores the alert that the bundle describes, as a pushed in-app sticky alert would be. */
    fun showInAppStickyAlert(bundle: Bundle): Completable = communicationRepoApi.saveInAppStickyAlert(bundle)

    /** Dumps this process's log into a cache file and hands it out as a shareable content Uri. */
    fun createLogFile(): Single<Uri> = Single.fromCallable {
        val file = File(context.cacheDir, "logs.txt")
        Runtime.getRuntime().exec(arrayOf("logcat", "-d")).inputStream.use { log ->
            file.outputStream().use { log.copyTo(it) }
        }
        file
    }.map(ToolsSupportImplCreateLogFileFunction(this, 0)).map { it as Uri }
}
