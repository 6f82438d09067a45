package com.instacart.telvaren.v2.util

import androidx.work.WorkInfo
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * Because we are listening and merge job it self, so there will potential to resolve a file path. It might be output data from the success state
 */
object DiskLogMergeOnlyMapper : Function<WorkInfo, MaybeSource<*>> {

    /**
     * Any state other than SUCCEEDED gives an empty Maybe, so failed, cancelled or still-running
     * work yields no file.
     */
    override fun apply(workInfo: WorkInfo): MaybeSource<File> {
        TimberLogger.d(workInfo.toString())
        // Merged successfully, we will have file path
        return if (workInfo.state == WorkInfo.State.SUCCEEDED) {
            // A successful merge must put "merged_file_path" in its output data, or the !! throws.
            Maybe.just(File(workInfo.outputData.getString("merged_file_path")!!))
        } else {
            // Not succeeded, just ignore
            Maybe.empty()
        }
    }
}
