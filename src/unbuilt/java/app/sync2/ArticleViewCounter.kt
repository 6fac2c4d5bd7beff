/*
 * Handles the read of a device's minArticleViews value and writes the next count back through
 * client. It hands holder and the written count to ArticleViewsWrittenCallback.
 */
package app.sync2

import Ad.K_2

class ArticleViewCounter(val holder: ArticleViewLoader, val client: gf.e_2) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val result = value as gf.a_2
        vm.a_2.a.a("Got value ${result.b()}")
        // Starts the counter at 0 when missing, otherwise increments the stored value
        if(!result.a()) {
            val task = client.e(0L) as K_2
            val callback = ArticleViewsWrittenCallback(holder, 0L)
            task.f(Ad.l_2.a) { callback.invoke(it) }
            task.p { }
        }
        else {
            // A stored 4 becomes 5. The stored value must be a Long, or the cast throws.
            val count = (result.b() as Long) + 1L
            val task = client.e(count) as K_2
            val callback = ArticleViewsWrittenCallback(holder, count)
            task.f(Ad.l_2.a) { callback.invoke(it) }
            task.p { }
        }
        return Unit
    }
}
