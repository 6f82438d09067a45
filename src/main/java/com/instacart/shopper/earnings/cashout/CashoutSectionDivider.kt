/*
 * Internal composable that draws a SectionDivider using only its default arguments.
 */
package com.instacart.shopper.earnings.cashout

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SectionDivider

@Composable
internal fun CashoutSectionDivider() = SectionDivider()
