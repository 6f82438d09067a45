/*
 * Builds the body of a bottom sheet that explains the Wi-Fi connection, using the shared
 * design-system components: a drag handle, a title, an illustration, a description, two bullet
 * rows and one full-width button. Whether `wifiName` holds text decides three things together: the
 * description wording, the button label, and whether the button runs `primaryAction` after closing
 * the sheet. The host sheet supplies `hideSheet` and reads `onDismissRequest`, which defaults to
 * an empty lambda rather than null.
 */
package com.instacart.shopper.network.connectivity.banner

import androidx.compose.foundation.Image
import com.instacart.shopper.ext.isNotBlankNorNull
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.foundation.sheet.DragHandle
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.sections.SectionTitle
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

/**
 * As a data class it compares by its three properties, and the two lambdas count as equal only
 * when they are the same instance.
 */
internal data class WiFiConnectionSheetDelegate(
    val wifiName: String?,
    val primaryAction: () -> Unit,
    override val onDismissRequest: (() -> Unit)? = {},
) : SheetDelegate {
    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        // This one flag drives the description, the button label and the click behaviour. For
        // example, a null `wifiName` gives the without-wifi description and the got_it label, and
        // the button only hides the sheet.
        val isWiFiEducationEnabled = wifiName.isNotBlankNorNull()
        // The description names the store network only when one is known
        val subTitle: TextSpec = wifiName
            ?.takeIf { isWiFiEducationEnabled }
            ?.let {
                // The network name is the only format argument, so the with-wifi string is
                // expected to hold a single placeholder.
                ResourceTextWithFormatArgs(
                    resource = R.string.wifi_connection_description_with_wifi,
                    formatArgs = listOf(it)
                )
            }
            ?: ResourceText(R.string.wifi_connection_description_without_wifi)
        // With a name, the button uses the module's own wifi_connection_button string. Without
        // one, it falls back to the shared got_it string from the core utils module.
        val cta = when {
            isWiFiEducationEnabled -> ResourceText(R.string.wifi_connection_button)
            else -> ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it)
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Children are laid out top to bottom in the order they are declared, so reordering
            // these calls reorders the sheet.
            DragHandle()
            SectionTitle(
                spec = SectionTitleSpec {
                    label = richLabel {
                        text = ResourceText(R.string.wifi_connection_title)
                    }
                },
                modifier = Modifier.padding(
                    start = Keyline,
                    top = 8.dp,
                    end = Keyline,
                )
            )
            // `contentDescription` is null, so accessibility services treat the illustration as
            // decorative.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        top = 8.dp,
                    ),
                painter = painterResource(id = R.drawable.network_education_illustration),
                contentDescription = null,
            )
            ContentRow(
                spec = ContentRowSpec {
                    leading {
                        label = richLabel {
                            text = subTitle
                        }
                    }
                },
                modifier = Modifier.padding(horizontal = Keyline)
            )
            ContentRow(
                spec = ContentRowSpec {
                    leading {
                        label = richLabel {
                            text = ResourceText(R.string.wifi_connection_bullet_1)
                        }
                        // The Confirm icon, set as the row's option, acts as the bullet marker.
                        // The second bullet row repeats this.
                        option = icon(Icons.Confirm) {}
                    }
                },
                modifier = Modifier.padding(horizontal = Keyline)
            )
            ContentRow(
                spec = ContentRowSpec {
                    leading {
                        label = richLabel {
                            text = ResourceText(R.string.wifi_connection_bullet_2)
                        }
                        option = icon(Icons.Confirm) {}
                    }
                },
                modifier = Modifier.padding(horizontal = Keyline)
            )
            // The click handler hides the sheet first and then calls `primaryAction` only when a
            // name is present. Otherwise the button simply closes the sheet.
            Button(
                spec = ButtonSpec(
                    text = cta,
                    onClick = {
                        hideSheet()
                        if (isWiFiEducationEnabled) {
                            primaryAction()
                        }
                    },
                    type = ButtonType.Secondary,
                ),
                modifier = Modifier.padding(vertical = 12.dp),
                fullWidth = true
            )
        }
    }
}
