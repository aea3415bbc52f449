// Stands in for kotlinx.coroutines.Dispatchers under its shortened name g.a.o0.
package g.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The coroutine dispatchers that the code launches on.
 */
public final class o0 {

    /** Dispatchers.IO. */
    public static final CoroutineDispatcher b_3 = Dispatchers.getIO();

    private o0() {
    }

    /** Dispatchers.getMain. */
    public static MainCoroutineDispatcher a() {
        return Dispatchers.getMain();
    }
}
