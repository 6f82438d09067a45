// Stand-in for the bug-reporting SDK's sessions remote service: only the typed callback that a
// sessions request reports to.
package com.instabug.library.session;

import com.instabug.library.networkv2.RequestResponse;

public final class SessionsRemoteService {

    public interface RequestCallback {
        void onSucceeded(RequestResponse response);

        void onFailed(Throwable error);
    }
}
