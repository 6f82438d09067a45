// Stand-in for the bug-reporting SDK's listener of a user-attributes sync, under the name the
// tree's pieces give it.
package com.instabug.library.networkv2.service.userattributes;

import java.util.List;

public interface UserAttributesListener {
    void onSucceeded(List attributes);

    void onFailed(Throwable throwable);
}
