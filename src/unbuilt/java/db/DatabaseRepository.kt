/*
 * Holds one untyped delegate and casts it differently in each method. It is cast to AppDatabase2
 * for cache entries and flags, to SocketPool for closing idle connections, to EncoderConfig for
 * JSON serialization, and to i_2 for firing VAST error trackers. Each method works only when the
 * delegate has the type it casts to, so the constructor argument decides which calls are usable.
 */
package db

import com.bravevan.cache.database.AppDatabase2
import com.pubmatic.sdk.common.log.POBLog
import com.pubmatic.sdk.common.network.i_2
import entity.CacheEntry
import ioutil.Closer
import pool.SocketPool
import streams.DataStream
import transactions.TransactionRunner
import vast.VastError

import java.io.IOException
import java.io.StringWriter
import java.util.Collections
import java.util.HashMap

class DatabaseRepository {
  var delegate: Any?

  constructor(delegate: Any?) {
    this.delegate = delegate
  }

  constructor() {
    this.delegate = null
  }

  fun getDao(): DataStream {
    val database = delegate as AppDatabase2
    return database.flagDao().observe()
  }

  suspend fun saveEntity(entry: CacheEntry) {
    // A null key is looked up as an empty string. An existing row keeps its id, and its non-null
    // content overrides the new content, while the new tag wins when non-null. For example,
    // existing (id 5, content "a", tag "x") merged with new (content "b", tag null) saves id 5,
    // content "a" and tag "x".
    val existing = (delegate as AppDatabase2).entryDao().findByName(entry.key ?: "")

    if (existing != null) {
      entry.id = existing.id
      entry.content = existing.content ?: entry.content
      entry.tag = entry.tag ?: existing.tag
    }
    (delegate as AppDatabase2).entryDao().upsert(entry)
  }

  suspend fun replaceAll(list: ArrayList<String>, enabled: Boolean) {
    // All listed names are set to enabled inside one transaction; flags not in the list are left
    // unchanged.
    TransactionRunner.runInTransaction(delegate as AppDatabase2) {
      for (name in list) {
        updateFlag(name, enabled)
      }
    }
  }

  suspend fun updateFlag(name: String, enabled: Boolean) {
    (delegate as AppDatabase2).flagDao().setFlag(name, enabled)
  }

  suspend fun findByName(name: String): CacheEntry? {
    val dao = (delegate as AppDatabase2).entryDao()
    return dao.findByName(name)
  }

  fun closeConnections() {
    val pool = delegate as SocketPool
    val iterator = pool.connections.iterator()
    while (iterator.hasNext()) {
      val connection = iterator.next()
      // Idle connections are detached under the connection's lock and closed outside it.
      val socket = synchronized(connection) {
        if (connection.calls.isEmpty()) {
          iterator.remove()
          // Marking the connection for no new exchanges keeps it from being reused after it has
          // left the pool.
          connection.noNewExchanges = true
          connection.socket!!
        } else {
          null
        }
      }
      if (socket != null) {
        Closer.closeQuietly(socket)
      }
    }
    // The cleanup queue is cancelled only once no connection at all remains, busy ones included.
    if (pool.connections.isEmpty()) {
      pool.cleanupQueue.cancelAll()
    }
  }

  fun serialize(value: Any?): String {
    val writer = StringWriter()
    // An IOException is swallowed, so the result is whatever was written before the failure.
    try {
      val config = delegate as EncoderConfig
      val jsonWriter = JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.defaultEncoder, config.skipNulls)
      jsonWriter.write(value)
      jsonWriter.finish()
      jsonWriter.output.flush()
    } catch (e: IOException) {
    }
    return writer.toString()
  }

  fun handleVastError(uriList: ArrayList<*>?,
      macros: MutableMap<String, String>?, error: VastError) {
    POBLog.debug("POBVastErrorHandler", "Vast error occurred: %s", error.toString())
    if (uriList == null || uriList.isEmpty()) {
      POBLog.warn("POBVastErrorHandler", "Tracker url list is empty for vast error: %d")
      return
    }
    // Trackers fire only for codes that toPobError maps; for example, 402 fires with [ERRORCODE]
    // set to "402", while an unmapped code only logs.
    val pobError = toPobError(error)
    val code = error.code
    if (pobError != null) {
      var trackerMacros = macros
      if (trackerMacros == null) {
        // A synchronized one-entry map is created when the caller passes no macros; a map supplied
        // by the caller is modified in place.
        trackerMacros = Collections.synchronizedMap(HashMap(1))
      }
      trackerMacros!!["[ERRORCODE]"] = "" + code
      (delegate as i_2).b(uriList, trackerMacros)
    } else {
      POBLog.warn("POBVastErrorHandler", "Skipped tracker execution for vast error: %d", code)
    }
  }

  companion object {
    // Maps a VAST error code to the matching SDK error code; unmapped codes give null.
    @JvmStatic
    fun toPobError(error: VastError): com.pubmatic.sdk.common.b? {
      val code = error.code
      val description = error.description
      return when (code) {
        200, 201, 405, 400, 403, 500, 503 -> com.pubmatic.sdk.common.b(1009, description)
        900, 300 -> com.pubmatic.sdk.common.b(1006, description)
        100, 101, 102 -> com.pubmatic.sdk.common.b(1007, description)
        301, 304 -> com.pubmatic.sdk.common.b(1005, description)
        302, 303, 401, 501, 502 -> com.pubmatic.sdk.common.b(1002, description)
        402 -> com.pubmatic.sdk.common.b(1003, description)
        else -> null
      }
    }
  }
}
