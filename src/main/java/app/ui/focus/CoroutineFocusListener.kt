/*
 * Adapts a suspending lambda to View.OnFocusChangeListener: each focus change launches a fresh
 * GlobalScope coroutine on the given context that runs the lambda with the view and its new focus
 * state.
 */
package app.ui.focus

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CoroutineFocusListener(
    val context: CoroutineContext,
    val listener: suspend CoroutineScope.(View, Boolean) -> Unit
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Uses GlobalScope, so the coroutine is not tied to the view or any lifecycle and keeps
        // running unless context carries its own Job.
        GlobalScope.launch(context, CoroutineStart.DEFAULT) {
            listener(view, hasFocus)
        }
    }
}
