// Stand-in for the bug-reporting SDK's conversations presenter (the chat library is not served).
// The SDK's chat service can't be had here, so no conversations are ever loaded: start hands the
// view an empty list to show.
package com.instabug.chat.ui.chats;

import com.instabug.library.model.IBGTheme;

import java.util.ArrayList;

public class ChatsPresenterImpl implements ChatsPresenter {

    private ChatsView view;

    public ChatsPresenterImpl(ChatsView view) {
        this.view = view;
    }

    @Override
    public void start() {
        if (view != null) {
            view.setConversations(new ArrayList<>());
            view.refreshList();
        }
    }

    @Override
    public void stop() {
    }

    @Override
    public IBGTheme getTheme() {
        return null;
    }
}
