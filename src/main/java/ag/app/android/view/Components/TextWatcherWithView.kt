package ag.app.android.view.Components

import android.text.TextWatcher

/**
 * A text watcher that knows the field it watches.
 */
abstract class TextWatcherWithView(val view: MaterialEditText) : TextWatcher
