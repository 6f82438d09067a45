// Stand-in for the bug-reporting SDK's OkHttp network interceptor, which records the app's network
// calls for its bug reports: it records nothing and passes each request on unchanged.
package com.instabug.library.okhttplogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class InstabugOkhttpInterceptor implements Interceptor {
    public InstabugOkhttpInterceptor() {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
