/*
 * Builds full-screen orientation data from resources: fullPage makes one page, and
 * fullOrientationData wraps a list of such pages.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.orientations

import android.text.Html

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.design.icon.Icon
import com.instacart.shopper.orientation.OrientationData

class OrientationsConfig {
    companion object {

        /**
         * Keeps the page list in the order given, with a null title, null menu text and the close
         * icon for navigation.
         */
        @JvmStatic
        fun fullOrientationData(pageList: List<OrientationData.Full.Page>) = OrientationData.Full(
                title = null,
                navigationIcon = Icon.CLOSE.resId,
                orientations = pageList,
                menuItemText = null
        )

        /**
         * Title and description are parsed as HTML with flags 0 and no image getter or tag
         * handler; the button text stays plain, and the illustration ratio is always 4:3.
         */
        @JvmStatic
        fun fullPage(
                context: ContextThemeWrapper,
                @DrawableRes imageRes: Int,
                @StringRes title: Int,
                @StringRes description: Int,
                @StringRes button: Int
        ) = OrientationData.Full.Page(
                illustration = OrientationData.Image.Resource(imageRes),
                illustrationRatio = OrientationData.Image.Ratio.RATIO_4_3,
                title = Html.fromHtml(context.getString(title), 0, null, null),
                description = Html.fromHtml(context.getString(description), 0, null, null),
                acceptActionText = context.getString(button)
        )
    }
}
