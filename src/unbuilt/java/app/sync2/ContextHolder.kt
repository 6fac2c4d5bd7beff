/*
 * Only wraps an AppContext in context and has no behaviour.
 */
package app.sync2

import core.AppContext

class ContextHolder(val context: AppContext)
