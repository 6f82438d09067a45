/*
 * Shows the conversations in a list and passes a tapped row's conversation id to the hosting
 * ChatActivity. The presenter is created in onCreate, started in onStart and stopped in onStop. It
 * sends data back through setConversations, which only stores the list, and refreshList, which
 * gives that list to the adapter and redraws. The click listener is bound to the activity on
 * create and on every start, and cleared on stop, so taps while stopped are ignored.
 */
package com.instabug.chat.ui.chats;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.instabug.bug.R;
import com.instabug.chat.model.Conversation2;
import com.instabug.chat.ui.ChatActivity;
import com.instabug.chat.ui.base.BaseChatFragment;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.library.util.PlaceHolderUtils;

import java.util.ArrayList;

public class ChatsFragment extends BaseChatFragment implements ChatsView, AdapterView.OnItemClickListener {

    /**
     * Raw list shared with the adapter; onCreate sets it to a new empty list, and setConversations
     * replaces the reference.
     */
    public ArrayList conversations;
    public ChatsAdapter adapter;


    public ConversationClickListener listener;

    @LayoutRes
    @Override
    public final int getLayout() {
        return R.layout.instabug_fragment_chats;
    }

    @Override
    public final String getTitle() {
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.CONVERSATIONS_LIST_TITLE, getLocalizedString(R.string.instabug_str_conversations));
    }

    @Override
    public final void onViewCreated(View view) {
        ImageButton rightButton = view.findViewById(R.id.instabug_btn_toolbar_right);
        if (rightButton != null)
            rightButton.setVisibility(View.GONE);
        ListView threadsListView = view.findViewById(R.id.instabug_lst_chats);
        if (threadsListView != null) {
            threadsListView.setOnItemClickListener(this);
            // The adapter gets whatever list the conversations field holds now; later data reaches
            // it only through refreshList.
            adapter = new ChatsAdapter(conversations, getHostContext());
            threadsListView.setAdapter(adapter);
        }

        ImageButton leftButton = view.findViewById(R.id.instabug_btn_toolbar_left);
        if (leftButton != null) {
            leftButton.setTag(R.id.TAG_BTN_CLOSE, "instabug_btn_close");
            leftButton.setContentDescription(getLocalizedString(R.string.ibg_chats_conversations_close_content_description));
        }
    }

    @Override
    public final void onAttach() {

    }

    @Override
    public final boolean isChatsFragmentShown() {
        // The fragment manager is null when the fragment is not attached, and then the result is
        // false.
        if (getFragmentManager() != null) {
            Fragment fragment = getFragmentManager().findFragmentById(R.id.instabug_fragment_container);
            // This is true for any ChatsFragment in the container, not only this instance.
            return fragment instanceof ChatsFragment;
        }

        return false;
    }

    public interface ConversationClickListener {
        void onConversationSelected(String conversationId);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its presenter and conversations across activity recreation,
        // which is why onStart binds the listener again.
        setRetainInstance(true);

        // The cast relies on ChatActivity implementing ConversationClickListener; any other host
        // leaves the listener null, so clicks do nothing.
        if (getActivity() != null && getActivity() instanceof ChatActivity) {
            listener = (ConversationClickListener) getActivity();
        }
        presenter = new ChatsPresenterImpl(this);
        conversations = new ArrayList<>();
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        if (listener != null) {
            // Rows are cast to Conversation2, so the adapter's list must hold only that type.
            Conversation2 conversation2 = (Conversation2) adapterView.getItemAtPosition(position);
            listener.onConversationSelected(conversation2.getId());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Re-bound on every start, since a retained instance outlives the activity that created it.
        if (getActivity() instanceof ChatActivity) {
            listener = (ConversationClickListener) getActivity();
        }
        if (presenter != null) {
            ((ChatsPresenter) presenter).start();
        }

        if (AccessibilityUtils.isTalkbackEnabled()) {
            // Announce the screen to TalkBack after a short delay
            Handler handler = new Handler(Looper.getMainLooper());
            // The 300 ms delay runs on the main thread, and getView is checked because the view
            // may be gone by then.
            handler.postDelayed(() -> {
                if (getView() != null)
                    getView().announceForAccessibility(getLocalizedString(R.string.ibg_chats_conversations_screen_content_description));
            }, 300);
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing drops the reference to the activity while stopped; taps are ignored until the
        // next onStart.
        listener = null;

        if (presenter != null) {
            ((ChatsPresenter) presenter).stop();
        }

    }

    @Override
    public final void refreshList() {
        // Only this step makes new data visible, so setConversations must be followed by
        // refreshList.
        adapter.conversations = conversations;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void setConversations(ArrayList conversations) {
        // Stores the reference only; the screen keeps showing the old list until refreshList runs.
        this.conversations = conversations;
    }
}
