package tasks

/** A piece of work that ActionRunner's kind 1 runs. */
interface Task {
    /**
     * Returns nothing, so a failure can surface only as a thrown exception.
     */
    fun execute()
}
