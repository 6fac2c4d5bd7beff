package app.core

/** An event a repository reports to the screens that collect it. */
interface DomainEvent
