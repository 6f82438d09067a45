/*
 * Holds five composable lambdas as static fields on a singleton object. Four of them render a
 * DsRowSpec through DsRow, and one draws a SubSectionDivider.
 */
package com.instacart.shopper.automate.cyclecounts.report

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

// Shared composable lambdas used by the cycle count report screen.
object ComposableSingletonsCycleCountReportControllerKt {
    /**
     * Each row lambda passes its DsRowSpec straight to DsRow, with no changes.
     */
    @JvmField
    val `lambda-1386901400`: @Composable (DsRowSpec) -> Unit = { row ->
        DsRow(row)
    }

    @JvmField
    val `lambda-908730241`: @Composable (DsRowSpec) -> Unit = { row ->
        DsRow(row)
    }

    @JvmField
    val `lambda-1432928368`: @Composable (DsRowSpec) -> Unit = { row ->
        DsRow(row)
    }

    /**
     * The Unit argument is never read; every call draws the same divider.
     */
    @JvmField
    val `lambda-2096026797`: @Composable (Unit) -> Unit = {
        SubSectionDivider()
    }

    @JvmField
    val `lambda1134922592`: @Composable (DsRowSpec) -> Unit = { row ->
        DsRow(row)
    }
}
