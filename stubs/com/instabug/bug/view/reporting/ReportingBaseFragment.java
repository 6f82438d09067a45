// Stand-in for the bug-reporting SDK's ReportingBaseFragment: the base of the report screens, which
// makes its presenter and gives the screen's texts (empty unless a screen overrides them).
package com.instabug.bug.view.reporting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class ReportingBaseFragment extends Fragment implements ReportingView {
    @Nullable
    protected View extraFieldsView;

    public abstract ReportingPresenter createPresenter();

    public abstract int getCloseContentDescription();

    public abstract int getSendContentDescription();

    public void initViews(@Nullable View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }

    public String getLocalizedString(int id) {
        return getString(id);
    }

    @Override
    public String getPromptTitle() {
        return "";
    }

    @Override
    public String getCommentHint() {
        return "";
    }

    @Override
    public String getHeader() {
        return "";
    }

    @Override
    public String getHint() {
        return "";
    }
}
