package com.gartanex.tapandgo.database

/**
 * State of a [Result]; observers rely on this order (SUCCESS = 0, ERROR = 1, LOADING = 2).
 */
enum class Status {
    SUCCESS,
    ERROR,
    /**
     * LOADING stays last, so states added after it keep the existing ordinals.
     */
    LOADING
}
