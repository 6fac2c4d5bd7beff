package callbacks

/** The outcome of an operation: a value or an error. */
interface ResultCallback<T, E> {
    fun onSuccess(data: T)
    /**
     * E is any error type; it need not be a Throwable.
     */
    fun onError(ex: E)
}
