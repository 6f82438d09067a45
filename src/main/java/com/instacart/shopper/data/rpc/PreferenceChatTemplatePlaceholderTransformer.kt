/*
 * Turns a backend PlaceholderInfo into a PlaceholderEntity, keeping its key and working out a
 * preference chat template placeholder type from the packed type field. The type is unpacked as
 * PickingCompositeTextPlaceholderInfo. The preference-name key becomes PREFERENCE_NAME and any
 * other key value becomes UNKNOWN. A missing type, a failed unpack or a missing key leaves the
 * type null.
 */
package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.placeholder.PlaceholderEntity
import com.instacart.shopper.data.placeholder.PreferenceChatTemplatePlaceholderType
import com.instacart.shopper.log.Codeowner_sharedshopper_data_rpcpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingCompositeTextPlaceholderInfo
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerPlaceholderKey
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.PlaceholderInfo

object PreferenceChatTemplatePlaceholderTransformer : Function1<PlaceholderInfo, PlaceholderEntity> {
    override fun invoke(info: PlaceholderInfo): PlaceholderEntity {
        val placeholderType = info.type?.let { type ->
            try {
                // unpackOrNull gives null when the packed message is of a different type. An
                // exception thrown while decoding is caught below and logged, so the entity is
                // still built, with a null placeholder type.
                type.unpackOrNull(PickingCompositeTextPlaceholderInfo.ADAPTER)?.preference_picker_placeholder_key?.let { key ->
                    when (key) {
                        PreferencePickerPlaceholderKey.PREFERENCE_PICKER_PLACEHOLDER_KEY_PREFERENCE_NAME -> PreferenceChatTemplatePlaceholderType.PREFERENCE_NAME
                        // Unknown backend addition we will return UNKNOWN
                        else -> PreferenceChatTemplatePlaceholderType.UNKNOWN
                    }
                }
            } catch (e: Exception) {
                val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
                // Without a code owner team the plain TimberLogger is used. With a team,
                // teamTimberLoggers must hold an entry for it, or the !! throws from inside this
                // catch block.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag("[RpcValidation] [preference_picker]").e(e, "Failed to extract PreferencePickerPlaceholderKey from Any")
                null
            }
        }

        return PlaceholderEntity(
            key = info.key,
            preferenceChatTemplatePlaceholderType = placeholderType,
        )
    }
}
