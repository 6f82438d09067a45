package com.instacart.shopper.profile.edit

import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.profile.ProfileFieldStrategy
import com.telvaren.mvi.ISViewModelFactory

/**
 * Scope of the edit-profile screen, created for one field and its strategy.
 */
interface EditProfileFieldComponent {
    val viewModel: ISViewModelFactory<EditProfileFieldVM>
    val intentProvider: DefaultIntentProvider

    interface Factory {
        fun create(field: ProfileField, strategy: ProfileFieldStrategy): EditProfileFieldComponent
    }

    interface Parent {
        fun editProfileFieldComponent(): Factory
    }
}
