package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.map
import com.gartanex.tapandgo.api.ResultsResponse
import com.gartanex.tapandgo.database.Result
import com.gartanex.tapandgo.database.Status
import kotlin.coroutines.Continuation

/**
 * Body of a liveData builder: shows the local rows, fetches the remote ones and stores them with
 * transform (the local LiveData then shows them). The completion argument is the Java caller's
 * slot and is not used.
 */
class ResultLiveDataCoroutine<T, A>(
    private val fetchLiveData: () -> LiveData<T>,
    private val fetchRemote: suspend () -> Result<ResultsResponse<A>>,
    private val transform: suspend (data: A) -> Unit,
    completion: Continuation<*>?
) : suspend (LiveDataScope<Result<T>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<T>>): Unit = with(scope) {
    emit(Result.loading())
    // Mapped once and kept, so the same source can be attached again after an error.
    val liveData: LiveData<Result<T>> = fetchLiveData().map { Result.success(it) }
    emitSource(liveData)
    val result: Result<ResultsResponse<A>> = fetchRemote.invoke()
    when(result.status) {
        Status.SUCCESS -> {
            // Throws if a success carries no response body or no data.
            transform.invoke(result.data!!.data!!)
        }
        Status.ERROR -> {
            // emit detaches the source added by emitSource, so it is attached again below to keep
            // showing local rows. A null message throws here.
            emit(Result.error(result.message!!, result.code))
            emitSource(liveData)
        }
        else -> {}
    }
}
}
