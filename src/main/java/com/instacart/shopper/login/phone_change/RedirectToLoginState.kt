/*
 * Holds everything RedirectToLoginScreen renders, as one state of the phone-change flow.
 */
package com.instacart.shopper.login.phone_change

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.shopper.image.NetworkImage

data class RedirectToLoginState(
    val title: ValueText,
    val banner: ValueText,
    val image: NetworkImage,
    val bodyButtonText: ValueText,
    val buttonEvent: RedirectToLoginEvent.LoginClicked,
    val navigationIconSpec: NavigationIconSpec = NavigationIconSpec.close(NavigationIconSpec.ClickOption.InvokeOnBackPressed)
) : PhoneChangeFlowState
