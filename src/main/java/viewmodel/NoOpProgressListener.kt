/*
 * A progress listener that ignores upload progress, for callers that need none.
 */
package viewmodel

import image.upload.ProgressListener

class NoOpProgressListener : ProgressListener {
    override fun process(d: Double) {

    }
}
