/*
 * Holds nine identical composable values, each taking a DsRowSpec and rendering it with DsRow
 * unchanged. As top-level values, each lambda is created once and can fill any slot of this type.
 */
package com.instacart.shopper.checkout.barcode

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

/**
 * Each lambda only forwards its spec, so all row content and layout come from the DsRowSpec passed
 * in.
 */
val `lambda$91441996`: @Composable (model: DsRowSpec) -> Unit = {
    DsRow(it)
}

val `lambda$-291987199`: @Composable (model: DsRowSpec) -> Unit = {
    DsRow(it)
}

val `lambda$449512928`: @Composable (model: DsRowSpec) -> Unit = {
    DsRow(it)
}

val `lambda$-1746424232`: @Composable (model: DsRowSpec) -> Unit = {
    DsRow(it)
}

val `lambda$1968076023`: @Composable (model: DsRowSpec) -> Unit = {
    DsRow(it)
}

val `lambda$-721623592`: @Composable (model: DsRowSpec) -> Unit = {
    DsRow(it)
}

val `lambda$195123521`: @Composable (model: DsRowSpec) -> Unit = {
    DsRow(it)
}

val `lambda$-1983068105`: @Composable (model: DsRowSpec) -> Unit = {
    DsRow(it)
}

val `lambda$-141252084`: @Composable (model: DsRowSpec) -> Unit = {
    DsRow(it)
}
