/*
 * Rates a free-space figure in megabytes as Failed, Warning or NoIssues, each with a string
 * resource whose only format argument is the space as readable text.
 */
package com.instacart.shopper.app.health

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.app.health.impl.R
import com.instacart.shopper.app.health.v2.NetworkCheckApi

import io.reactivex.rxjava3.functions.Function

class DiskSpaceStatusMapper(private val impl: HealthDashboardApiImpl) : Function<Int, NetworkCheckApi.Status> {
    override fun apply(freeSpaceInMb: Int): NetworkCheckApi.Status {
        // Only values above 1024 switch to gigabytes with two decimals, so 1536 gives "1.50 GB"
        // while exactly 1024 stays "1024 MB"; String.format uses the default locale, so the
        // decimal separator can differ.
        val freeSpace = if (freeSpaceInMb > 1024) {
            String.format("%.2f GB", freeSpaceInMb.toFloat() / 1024)
        } else {
            "$freeSpaceInMb MB"
        }

        // Below 200 is Failed, above 400 is NoIssues, and 200 through 400 inclusive is Warning, so
        // 300 yields Warning and 150 yields Failed.
        return when {
            freeSpaceInMb < 200 -> {
                NetworkCheckApi.Status.Failed(
                    value =
                        ResourceTextWithFormatArgs(
                            R.string.is_statusCheck_diskSpace_errorMessage,
                            listOf(freeSpace),
                        ),
                )
            }
            freeSpaceInMb > 400 -> {
                NetworkCheckApi.Status.NoIssues(
                    value =
                        ResourceTextWithFormatArgs(
                            R.string.is_statusCheck_diskSpace_successMessage,
                            listOf(freeSpace),
                        ),
                )
            }
            else -> {
                NetworkCheckApi.Status.Warning(
                    value =
                        ResourceTextWithFormatArgs(
                            R.string.is_statusCheck_diskSpace_warningMessage,
                            listOf(freeSpace),
                        ),
                )
            }
        }
    }
}
