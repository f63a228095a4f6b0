/*
 * Shows a one-to-one chat inside another screen. onCreate builds the chat view model from a bundle
 * that names the peer as a type-1 conversation. onCreateView wires the message list to the model's
 * history, new-message and status streams and sends input text through the model. A hide request
 * is kept in a field, so one made before the view exists is applied when the view is built.
 * Subscriptions are cleared with the view and disposed with the fragment, and the model is marked
 * current on each resume and reset on destroy.
 */
package chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordefen.imcomponent.widget.ChatInput;

import app.R;
import app.chat.adapter.MessageAdapter;
import chatbase.BaseChatFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import viewmodel.ChatViewModel;
import viewmodel.BundleViewModelFactory;

/**
 * The one-to-one chat with the user in the argument "userId", as a fragment: the chat screen's view
 * model and message rows (imcomponent's ChatActivity) under its text input.
 */
public class ChatFragment extends BaseChatFragment {
    private ChatViewModel viewModel;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private View input;
    private boolean inputHidden;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle chat = new Bundle();
        // requireArguments throws if the fragment was created without arguments.
        chat.putString("conversationID", requireArguments().getString("userId"));
        // Type 1 makes sends go one-to-one, because the repository sends only type 2 as a group.
        chat.putInt("conversationType", 1);
        // The model is scoped to this fragment, so it survives recreation and the bundle only
        // seeds its first creation.
        viewModel = new ViewModelProvider(this, new BundleViewModelFactory(chat)).get(ChatViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.platform_chat_fragment, container, false);
        RecyclerView list = root.findViewById(R.id.rv_chat_content);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        MessageAdapter adapter = new MessageAdapter(requireContext());
        list.setAdapter(adapter);
        // History pages are added at the head of the list, with older messages above.
        viewModel.getIncrementMessages().observe(getViewLifecycleOwner(), adapter::addDataToHead);
        // Each new message is appended and the list scrolls to the last row, which is that
        // message.
        subscriptions.add(viewModel.getOnNewMessage().observeOn(AndroidSchedulers.mainThread()).subscribe(message -> {
            adapter.addItem(message);
            list.scrollToPosition(adapter.getItemCount() - 1);
        }));
        // Both streams switch to the main thread before they touch the adapter.
        subscriptions.add(viewModel.getOnMessageStatusChange().observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::updateMessageStatus));
        ChatInput chatInput = root.findViewById(R.id.cl_chat_menu);
        chatInput.setOnTextMsgSend(text -> {
            viewModel.sendTextMessage(text);
            // The Kotlin callback must return Unit, hence Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        input = chatInput;
        // Applies a hide request that arrived before the view existed.
        input.setVisibility(inputHidden ? View.GONE : View.VISIBLE);
        return root;
    }

    @Override
    public void invisibilityInput() {
        inputHidden = true;
        // Before onCreateView input is still null, so only the flag is set.
        if (input != null) input.setVisibility(View.GONE);
    }

    @Override
    public void sendTextMessage(String text) {
        viewModel.sendTextMessage(text);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.setCurrentConversation();
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose keeps the container usable for the next view of the same
        // fragment.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Disposed here so that no further subscriptions can be added once the fragment is gone.
        subscriptions.dispose();
        viewModel.resetCurrentConversation();
        super.onDestroy();
    }
}
