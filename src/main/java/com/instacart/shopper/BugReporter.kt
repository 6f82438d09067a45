/*
 * Kinds of bug reporter, each with an optional tag. Entries without a tag keep null.
 */
package com.instacart.shopper

enum class BugReporter(val tag: String? = null) {
  ADMIN,
  BETA_TESTER("beta"),
  BUG_REPORTER,
  CORPORATE_SHOPPER("corporate_shopper_instabug"),
  DEVELOPER,
  INTERNAL_TESTER,
  PARTNER_PICKER("partner_pick_instabug"),
  ULTRAFAST_ASSOCIATE("ultrafast_shopper_instabug")
}
