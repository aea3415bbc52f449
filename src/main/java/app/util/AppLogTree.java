package app.util;

import android.annotation.SuppressLint;
import android.util.Log;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class AppLogTree extends Timber.Tree {


    /**
     * Fixed tag returned by getFixedTag(); the per-call tag argument is what is actually logged.
     */
    public final String tag = "Tap&GoPOS";

    public final String getFixedTag() {
        return tag;
    }

    @Override
    @SuppressLint({"LogNotTimber"})
    public void log(int priority, String tag, String message, Throwable t) {
        // Verbose and debug messages are dropped, matching the isLoggable override below.
        if (priority != Log.VERBOSE && priority != Log.DEBUG) {
            // Messages under 4000 characters go out in one call; longer ones are split to stay
            // within the log line limit.
            if (message.length() < 4000) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message);
                } else {
                    Log.println(priority, tag, message);
                }

            } else {
                // Long messages are split at line breaks into chunks of at most 4000 characters
                int message_len = message.length();
                int i = 0;

                do {
                    int newline;
                    // From offset i, finds the next line break; with none left, the line runs to
                    // the end of the message.
                    if ((newline = StringsKt.indexOf(message, '\n', i, false)) == -1) {
                        newline = message_len;
                    }

                    do {
                        // A single line longer than 4000 characters is cut into pieces, e.g. a
                        // 9000-character line logs as 4000, 4000 and 1000.
                        int chunk_end = Math.min(newline, i + 4000);
                        String log_chunk = message.substring(i, chunk_end);
                        if (priority == Log.ASSERT) {
                            Log.wtf(tag, log_chunk);
                        } else {
                            Log.println(priority, tag, log_chunk);
                        }

                        i = chunk_end;
                    } while (i < newline);

                    // Skips past the newline itself so it is not printed at the start of the next
                    // chunk.
                    i = newline + 1;
                } while (i < message_len);

            }
        }
    }

    @Override
    public boolean isLoggable(String tag, int priority) {
        // Must agree with the filter in log(), or suppressed levels would still be formatted before
        // being dropped.
        return priority != Log.VERBOSE && priority != Log.DEBUG;
    }

    public AppLogTree() {
    }
}
