/*
 * Presenter contract for the chats list, started and stopped with the fragment.
 */
package com.instabug.chat.ui.chats;

import com.instabug.library.core.ui.BaseContract;

public interface ChatsPresenter extends BaseContract.Presenter {

    void start();

    void stop();
}
