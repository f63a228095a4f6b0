package viewmodel

import android.os.Bundle

/** ShareGroupActivity's model: the screen keeps no state of its own. */
class ShareGroupViewModel(bundle: Bundle?) : BundleViewModel(bundle)
