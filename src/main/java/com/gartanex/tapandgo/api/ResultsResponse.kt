package com.gartanex.tapandgo.api

/**
 * Envelope of every backend answer: `{status, message, data}`.
 */
data class ResultsResponse<T>(val status: Int?, val message: String?, val data: T?)
