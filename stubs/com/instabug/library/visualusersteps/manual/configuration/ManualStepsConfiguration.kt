// Stand-in for the bug-reporting SDK's ManualStepsConfiguration: whether manual user steps are on.
package com.instabug.library.visualusersteps.manual.configuration

interface ManualStepsConfiguration {
    var enabled: Boolean
}
