package app.util5

import text.TextBase

public open class TextMargins protected constructor() : TextBase(0) {
	companion object {
		/**
		 * Removes the smallest common indent of the non-blank lines and drops a blank first and last line.
		 */
		@JvmStatic
		fun trimIndent(s: String): String {
			// lines() splits on \n, \r\n and \r, and the result is always joined with \n.
			val lines = s.lines()

			val minCommonIndent = lines
				.filter { !it.isBlank() }
				.map { line ->
					var i = 0
					// Each whitespace char counts as one column, tabs included. For example, "  a"
					// and "    b" give "a" and "  b".
					while (i < line.length && line[i].isWhitespace()) {
						i++
					}
					i
				}
				.minOrNull() ?: 0

			val lastIndex = lines.lastIndex
			return lines
				.mapIndexedNotNull { index, line ->
					if ((index == 0 || index == lastIndex) && line.isBlank()) {
						null
					} else {
						// Blank lines in the middle are kept, and drop does not fail on lines
						// shorter than the indent.
						line.drop(minCommonIndent)
					}
				}
				.joinTo(StringBuilder(s.length), "\n")
				.toString()
		}

		/**
		 * Removes leading whitespace followed by "|" from every line and drops a blank first and last line.
		 * Lines without the prefix are kept as they are.
		 */
		@JvmStatic
		fun trimMargin(s: String): String {
			val marginPrefix = "|"
			if (marginPrefix.isBlank()) {
				throw IllegalArgumentException("marginPrefix must be non-blank string.")
			}
			val lines = s.lines()
			val lastIndex = lines.lastIndex
			return lines
				.mapIndexedNotNull { index, line ->
					if ((index == 0 || index == lastIndex) && line.isBlank()) {
						null
					} else {
						// Only the first "|" after the leading whitespace is removed.
						val firstNonWhitespaceIndex = line.indexOfFirst { !it.isWhitespace() }
						val stripped =
							if (firstNonWhitespaceIndex != -1 && line.startsWith(marginPrefix, firstNonWhitespaceIndex)) {
								line.substring(firstNonWhitespaceIndex + marginPrefix.length)
							} else {
								null
							}
						stripped ?: line
					}
				}
				.joinTo(StringBuilder(s.length), "\n")
				.toString()
		}
	}
}
