/*
 * Each invocation creates a new, empty HashMap of String to String.
 */
package app.chat.adapter

object MapProvider : () -> HashMap<String, String> {
    override fun invoke(): HashMap<String, String> {
        return HashMap()
    }
}
