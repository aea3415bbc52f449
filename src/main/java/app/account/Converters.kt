package app.account

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stores a ticket's dates as "yyyy-MM-dd HH:mm:ss" text, which sorts and compares with SQLite's
 * date('now') and date(?).
 */
class Converters {

    /**
     * Locale.US keeps the digits ASCII on every device, so the stored text still compares with
     * SQLite's date() output.
     */
    fun fromDate(date: Date?): String? = date?.let { SimpleDateFormat(PATTERN, Locale.US).format(it) }

    fun toDate(value: String?): Date? = value?.let { SimpleDateFormat(PATTERN, Locale.US).parse(it) }

    private companion object {
        const val PATTERN = "yyyy-MM-dd HH:mm:ss"
    }
}
