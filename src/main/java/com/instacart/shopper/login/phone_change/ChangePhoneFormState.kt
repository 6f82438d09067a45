/*
 * One immutable value holding everything the phone-change form screen shows, implementing
 * PhoneChangeFlowState. No property has a default, so each state must be built in full or made by
 * copy.
 */
package com.instacart.shopper.login.phone_change

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.shopper.login.phone_change.phone_form.InputFieldSpec
import com.instacart.shopper.login.phone_change.phone_form.PrimaryButtonSpec

/**
 * fields is a read-only List, so the ArrayList carried by FormUpdated can be passed in directly.
 */
data class ChangePhoneFormState(
    val title: ValueText,
    val banner: ValueText?,
    val errorAlert: ServiceMessageSpec?,
    val fields: List<InputFieldSpec>,
    val primaryButtonSpec: PrimaryButtonSpec,
    val navigationIconSpec: NavigationIconSpec,
    val retryCount: Int
): PhoneChangeFlowState
