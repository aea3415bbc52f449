package com.gartanex.tapandgo.database

/**
 * Value handed from the repositories to the screens: a status, the data, and on error the message
 * and the HTTP code (0 when no response came back).
 */
data class Result<out T>(val status: Status, val data: T?, val message: String?, val code: Int = 0) {

    companion object {
        @JvmStatic
        fun <T> success(data: T): Result<T> = Result(Status.SUCCESS, data, null, 200)

        /**
         * A null code is stored as 0, the same as when no response came back.
         */
        @JvmStatic @JvmOverloads
        fun <T> error(message: String?, code: Int?, data: T? = null): Result<T> =
            Result(Status.ERROR, data, message, code ?: 0)

        @JvmStatic @JvmOverloads
        fun <T> loading(data: T? = null): Result<T> = Result(Status.LOADING, data, null)
    }
}
