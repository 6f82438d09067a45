/*
 * Describes the eyebrow shown on the batch list sheet in three fixed styles. Each style builds its
 * label, icons, click description and background color from Android Resources when it is
 * constructed. The base class only holds these resolved values. Error and Warning differ only in
 * their string and background, while Success adds a loading spinner and an optional custom title.
 * EyebrowResult wraps an instance, or null, to pass it on as a sheet result.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import android.content.res.Resources
import androidx.annotation.ColorRes
import com.instacart.design.R as DesignR
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.icon.IconResource
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.ids.shopper.icon.customize
import com.instacart.shopper.ids.shopper.sheet.expanding.EyebrowTextLabel

sealed class EyebrowData(
    val title: EyebrowTextLabel,
    val withLoadingSpinner: Boolean = false,
    val leadingIcon: IconResource? = null,
    val trailingIcon: IconResource,
    open val clickAction: (() -> Unit)? = null,
    val clickDescription: String,
    @ColorRes val backgroundColor: Int,
    open val type: EyebrowType = EyebrowType.Success
) {

    /**
     * White text and icons on the detrimental background. The caller supplies the type, so the
     * class does not fix it.
     */
    data class Error(
        val resources: Resources,
        override val clickAction: (() -> Unit)?,
        override val type: EyebrowType
    ) : EyebrowData(
        title = EyebrowTextLabel(
            text = Text.value(resources.getString(R.string.eyebrow_error)),
            textStyle = DesignR.style.ds_body_small_1,
            textColor = DesignR.color.ds_content_white,
        ),
        leadingIcon = Icons.Issue.customize(SemanticColor.SYSTEM_GRAYSCALE_00),
        trailingIcon = Icons.ChevronRight.customize(SemanticColor.SYSTEM_GRAYSCALE_00),
        clickAction = clickAction,
        clickDescription = resources.getString(R.string.content_description),
        backgroundColor = DesignR.color.ds_system_detrimental_regular
    )

    /**
     * Same layout as Error, but with the warning string on a grayscale_60 background.
     */
    data class Warning(
        val resources: Resources,
        override val clickAction: (() -> Unit)?,
        override val type: EyebrowType
    ) : EyebrowData(
        title = EyebrowTextLabel(
            text = Text.value(resources.getString(R.string.eyebrow_warning)),
            textStyle = DesignR.style.ds_body_small_1,
            textColor = DesignR.color.ds_content_white,
        ),
        leadingIcon = Icons.Issue.customize(SemanticColor.SYSTEM_GRAYSCALE_00),
        trailingIcon = Icons.ChevronRight.customize(SemanticColor.SYSTEM_GRAYSCALE_00),
        clickAction = clickAction,
        clickDescription = resources.getString(R.string.content_description),
        backgroundColor = DesignR.color.ds_system_grayscale_60
    )

    /**
     * A null or empty eyebrowTitle falls back to the eyebrow_success string, so passing "" shows
     * that string. type is not overridden and stays EyebrowType.Success. Data-class equality also
     * compares resources and the click lambda, and lambdas compare by identity.
     */
    data class Success(
        val eyebrowTitle: String?,
        val resources: Resources,
        override val clickAction: (() -> Unit)?
    ) : EyebrowData(
        title = EyebrowTextLabel(
            text = Text.value(
                if (eyebrowTitle.isNullOrEmpty())
                    resources.getString(R.string.eyebrow_success) else eyebrowTitle
            ),
            textStyle = DesignR.style.ds_body_small_1,
            textColor = DesignR.color.ds_system_grayscale_60
        ),
        withLoadingSpinner = true,
        leadingIcon = null,
        trailingIcon = Icons.ChevronRight.customize(SemanticColor.SYSTEM_GRAYSCALE_60),
        clickAction = null,
        clickDescription = resources.getString(R.string.content_description),
        backgroundColor = DesignR.color.ds_system_grayscale_10
    )
}
