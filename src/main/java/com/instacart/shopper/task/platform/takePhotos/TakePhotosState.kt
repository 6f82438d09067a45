/*
 * Holds what the photo-taking screen renders. It starts in a loading state with empty title and
 * instruction, no photos, no sheet and no error.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.task.platform.impl.R

data class TakePhotosState(
    val isLoading: Boolean = true,
    val title: TextSpec = ValueText(""),
    val instruction: TextSpec = ValueText(""),
    val promptConfig: PromptConfig? = null,
    val primaryAction: ResourceText = ResourceText(R.string.take_photos_primary_action),
    val secondaryAction: ResourceText = ResourceText(R.string.take_photos_secondary_action),
    val retryAction: ResourceText = ResourceText(R.string.take_photos_retry_action),
    val photos: List<TakePhotosVMData.Photo> = listOf(),
    val sheetDelegate: SheetDelegate? = null,
    val throwable: Throwable? = null,
)
