/*
 * Declares the create-account screen's route with the path "create_account".
 */
package com.instacart.shopper.create.account

import com.instacart.shopper.navigation.Route

class CreateAccountRoute : Route(path = "create_account")
