/*
 * Batch list sheet result carrying the SliderSpec for the go-offline slider.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.design.compose.molecules.specs.buttons.SliderSpec

data class GoOfflineSliderResult(val sliderSpec: SliderSpec) : BatchListSheetResult()
