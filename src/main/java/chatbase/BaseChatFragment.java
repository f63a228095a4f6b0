package chatbase;

import androidx.fragment.app.Fragment;

/** A chat embedded in another screen, which may hide the chat's own input and send text for it. */
public abstract class BaseChatFragment extends Fragment {

    /** Hides the chat's own input bar (the hosting screen has its own). */
    public abstract void invisibilityInput();

    /** Sends {@code text} into the chat's conversation. */
    public abstract void sendTextMessage(String text);
}
