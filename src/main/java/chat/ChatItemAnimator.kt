package chat

import androidx.recyclerview.widget.DefaultItemAnimator

/** The chat list's item animator: RecyclerView's default one. */
class ChatItemAnimator : DefaultItemAnimator()
