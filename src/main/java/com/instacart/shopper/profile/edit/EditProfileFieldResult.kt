/*
 * Outcomes for the edit-profile screen covering loading, loaded data, draft edits, update progress
 * and completion, fatal and displayable errors, and side effects. DataLoaded carries the driver
 * and token that FieldEntry holds as shopper and accessToken.
 */
package com.instacart.shopper.profile.edit

import com.instacart.shopper.data.driver.ISDriver

sealed class EditProfileFieldResult {
    object LoadingScreen : EditProfileFieldResult()
    data class DataLoaded(
        val driver: ISDriver,
        val token: String
    ) : EditProfileFieldResult()
    data class TriggerEffect(val effect: EditProfileFieldEffect) : EditProfileFieldResult()
    data class FieldUpdated(val value: String) : EditProfileFieldResult()
    object UpdatingField : EditProfileFieldResult()
    object UpdateCompleted : EditProfileFieldResult()
    object FatalError : EditProfileFieldResult()
    data class RenderError(val message: String?) : EditProfileFieldResult()
}
