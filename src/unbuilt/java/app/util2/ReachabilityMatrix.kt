/*
 * Keeps a transitive closure in one flat boolean array and extends it on each insertion by
 * recursive propagation.
 */
package app.util2

/** Reachability matrix over directed edges between integer-labeled vertices in the range [0..size).
 * Initially there are no edges. Adding an edge also adds every edge that becomes reachable through it.
 */
class ReachabilityMatrix(
    val size:Int,
) {
    /**
     * The edge from src to dst lives at dst * size + src, the same slot getBit(src, dst) reads.
     */
    val matrix = BooleanArray(size * size)
    fun BooleanArray.getBit(row:Int, col : Int):Boolean {
        return this[col * size + row]
    }
    fun addEdge(src:Int, dst:Int) {
        require(src in 0 until size)
        require(dst in 0 until size)
        addEdgeAndPropagate(src,dst)

    }

    fun addEdgeAndPropagate(src:Int, dst:Int):Boolean {
        // Stopping on an edge already present keeps the recursion finite; e.g. with 0 to 1
        // present, adding 1 to 2 finds nothing leaving 2, but 0 reaches 1, so 0 to 2 is added too.
        if (matrix.getBit(src,dst)) return false
        matrix[dst * size + src] = true
        for (out in 0 until size) {
            if (matrix.getBit(dst,out)) {
                addEdgeAndPropagate(src, out)
            }
        }
        for (into in 0 until size) {
            if (matrix.getBit(into,src)) {
                addEdgeAndPropagate(into,dst)
            }
        }
        return true
    }
    /**
     * Takes the destination first: addReverseEdge(3, 1) records the edge from 1 to 3.
     */
    fun addReverseEdge(dst:Int, src:Int) {
        require(src in 0 until size)
        require(dst in 0 until size)
        addEdgeAndPropagate(src,dst)

    }
    override fun toString():String {
        return buildString {
            // Labels are padded to the width of the largest index; size 12 gives width 2, a
            // five-dot blank string and a three-space header indent.
            val maxNumLen = (size-1).toString().length
            val blank = "".padStart(maxNumLen * 2 + 1, '.')
            val rowHeader = "".padStart(maxNumLen + 1, ' ')
            (0 until size).joinTo(this, " ", rowHeader, transform = HeaderFormatter(maxNumLen))
            repeat(size) { col ->
                val label = col.toString().padStart(maxNumLen, '_')
                append('\n')
                col.toString().let { colStr ->
                    repeat (maxNumLen - colStr.length + 1) { append(' ')}
                    append(colStr)
                    append(' ')
                }
                (0 until size).joinTo(this, separator =" ", transform = CellFormatter(this@ReachabilityMatrix, col, maxNumLen, label, blank))
            }
        }
    }
}
