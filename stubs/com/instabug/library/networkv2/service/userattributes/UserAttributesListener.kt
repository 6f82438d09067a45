// Stand-in for the bug-reporting SDK's listener of a user-attributes sync, under the name the
// tree's pieces give it.
package com.instabug.library.networkv2.service.userattributes

interface UserAttributesListener {
    fun onSucceeded(attributes: List<*>)

    fun onFailed(throwable: Throwable)
}
