/*
 * An immutable pairing of a message ID with an integer status.
 */
package app.message2

data class MessageStatus(val messageID: String, val status: Int)
