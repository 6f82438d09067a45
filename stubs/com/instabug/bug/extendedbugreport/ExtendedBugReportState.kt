// Stand-in for the bug-reporting SDK's ExtendedBugReportState: the extended report mode that the
// report screens check.
package com.instabug.bug.extendedbugreport

object ExtendedBugReportState {
    enum class Mode { ENABLED_WITH_REQUIRED_FIELDS, ENABLED_WITH_OPTIONAL_FIELDS, DISABLED }
}
