package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.gartanex.tapandgo.api.ResultsResponse
import com.gartanex.tapandgo.database.Result

fun <T> resultLiveData(
    fetchLiveData: () -> LiveData<T>,
    fetchRemote: suspend () -> Result<ResultsResponse>,
    transform: suspend (data: Any) -> Unit
): LiveData<Result<T>> = liveData {
    emit(Result.loading())
    val liveData: LiveData<Result<T>> = fetchLiveData().map { Result.success(it) }
    emitSource(liveData)
    val result: Result<ResultsResponse> = fetchRemote.invoke()
    when(result.status) {
        Result.Status.SUCCESS -> {
            transform.invoke(result.data!!.data!!)
        }
        Result.Status.ERROR -> {
            emit(Result.error(result.message!!, result.code))
            emitSource(liveData)
        }
        else -> {}
    }
}
