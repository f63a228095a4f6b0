package chat.constants

/** Which channel an incoming IM SDK message belongs to: the chat screens (IM) or a live room (LIVE). */
enum class MessageType { IM, LIVE, UNKNOW }

/** The same kinds under the name the live room code uses. */
typealias ChatKind = MessageType
