/*
 * Holds one untyped store whose kind depends on the constructor: a concurrent map, a repository, a
 * UTF-8 character reader over a stream, a work database, or a nullable state source.
 */
package app.core

import androidx.work.impl.WorkDatabase
import cale.CaleRepository
import io.ktor.utils.io.jvm.javaio.e_2
import jsonio.StreamCharReader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class StateHolder {

    val store: Any?

    constructor() {
        store =
            ConcurrentHashMap<Any, Any>()
        AtomicInteger(0)
    }

    constructor(caleRepository: CaleRepository) {
        store = caleRepository
    }

    constructor(stream: e_2) {
        store = StreamCharReader(stream, Charsets.UTF_8)
    }

    constructor(db: WorkDatabase) {
        store = db
    }

    constructor(source: StateSource?) {
        store = source
    }
}
