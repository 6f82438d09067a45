// Stand-in for the bug-reporting SDK's ExtendedBugReport: whether a bug report asks for the extended
// fields, and whether they are required.
package com.instabug.bug.extendedbugreport

object ExtendedBugReport {
    enum class ExtendedBugReportState { ENABLED_WITH_REQUIRED_FIELDS, ENABLED_WITH_OPTIONAL_FIELDS, DISABLED }
}
