package errors

/** A failed operation's error. */
open class ResultError
