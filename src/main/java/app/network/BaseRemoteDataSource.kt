package app.network

import com.gartanex.tapandgo.api.ResultsResponse
import com.gartanex.tapandgo.database.Result
import com.google.gson.Gson
import retrofit2.Response

/**
 * Base of the remote data sources: runs one service call and turns its outcome into a [Result].
 * An HTTP error carries the server's message (or the HTTP message) and the HTTP status as code.
 */
abstract class BaseRemoteDataSource(private val gson: Gson) {

    /**
     * This is the same call as execute, under another name.
     */
    suspend fun <T> safeCall(call: suspend () -> Response<ResultsResponse<T>>): Result<ResultsResponse<T>> = execute(call)

    suspend fun <T> execute(call: suspend () -> Response<ResultsResponse<T>>): Result<ResultsResponse<T>> {
        return try {
            val response = call()
            val body = response.body()
            // A 2xx reply with an empty body is also treated as an error, and it is reported with
            // its HTTP code.
            if (response.isSuccessful && body != null) {
                Result.success(body)
            } else {
                Result.error(errorMessage(response), response.code())
            }
        } catch (e: Exception) {
            // Any thrown exception becomes code 0, which no HTTP status uses, so callers can tell
            // it apart from a server reply.
            Result.error("Something went wrong", 0)
        }
    }

    // The error body is the same {status, message, data} envelope as a success.
    private fun errorMessage(response: Response<*>): String {
        return try {
            // A missing or unparseable error body, or one without a message, falls back to the
            // HTTP reason phrase.
            gson.fromJson(response.errorBody()?.string(), ResultsResponse::class.java)?.message ?: response.message()
        } catch (e: Exception) {
            response.message()
        }
    }
}
