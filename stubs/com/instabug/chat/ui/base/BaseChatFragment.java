// Stand-in for the bug-reporting SDK's chat base fragment (the chat library is not served): a
// fragment of the SDK's base kind whose subclass names its layout and title, and is handed its
// view once it is inflated and a call when it is attached.
package com.instabug.chat.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.InstabugBaseFragment;

public abstract class BaseChatFragment<P extends BaseContract.Presenter> extends InstabugBaseFragment<P> {

    public abstract String getTitle();

    public abstract void onViewCreated(View view);

    public abstract void onAttach();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttach();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    /**
     * The context of the activity that hosts this fragment, null while detached.
     */
    public Context getHostContext() {
        return getContext();
    }
}
