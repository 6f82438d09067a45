package com.instacart.shopper.picking.multi.scan.packages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider

// Divider item shown in the add-packages list.
internal val MultiScanAddPackagesScaffoldLambda: @Composable LazyItemScope.() -> Unit = {
  SubSectionDivider()
}
