/*
 * Groups unrelated helpers. The instance methods clamp buffer sizes, cut long stack traces and
 * return a flag value chosen by kind. The companion helpers format names and placeholders, read
 * properties, build a missing-fields exception, shorten number strings and check ad session state.
 * The three node walks share one pattern. Nodes with bit 0x40000 are scanned, and delegating nodes
 * are expanded through their delegates. Extra branches go onto a local stack and are popped when a
 * branch ends. A node matches only if its traverseKey and class equal the start node's.
 */
package app.util5

import analytics.runtime.FeatureFlags
import analytics.runtime.NavViewModel
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.TraversableNode
import app.signal.generator.MessageText
import bufferio.BufferStore
import buffers.CappedBuffer
import checks.NodeChecks
import collection.MutableVector
import com.google.android.gms.internal.measurement.ConfigFlagSource
import com.google.android.gms.internal.measurement.ConfigFlagValues
import com.google.android.gms.internal.measurement.ServiceFlagSource
import com.iab.omid.library.adsbynimbus.adsession.Owner
import components.RegistryComponent
import components.StandardComponent
import components.SupplementaryComponent
import descriptors.FieldDescriptor
import nodes.DelegatableNode
import nodes.DelegatingNode
import nodes.NodeChainUtils
import sdk.SdkClient
import serialization.MissingFieldsException
import session.AdSession
import stacktrace.StackTraceTrimmer
import supplier.ValueSupplier
import ui.Modifier
import java.util.Locale
import java.util.regex.Matcher

class SharedUtils(@JvmField val kind: Int) : StackTraceTrimmer, ValueSupplier, NavViewModel {
	fun createBuffer(size: Int): CappedBuffer {
		// Clamps size to the range 4096 to 1048576. For example, 100 or a negative size gives
		// 4096, 8000 stays 8000, and 2000000 gives 1048576.
		val clampedSize = minOf(1 shl 20, maxOf(1 shl 12, size))
		return CappedBuffer(BufferStore(), clampedSize)
	}

	override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
		// Arrays of 1024 frames or fewer are returned as the same array, so the result always
		// holds at most 1024 frames.
		if (elements.size <= 1024) return elements
		// Keeps the first and the last 512 frames
		val trimmed = arrayOfNulls<StackTraceElement>(1024)
		System.arraycopy(elements, 0, trimmed, 0, 512)
		// For 2000 frames this copies indices 1488 to 1999 into slots 512 to 1023.
		System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
		// The two copies fill all 1024 slots, so requireNoNulls only changes the element type to
		// non-null.
		return trimmed.requireNoNulls()
	}

	/**
	 * Has an empty body, so describeInteraction's call to it has no effect on the target.
	 */
	fun onTarget(target: Any) {}

	override fun getValue(): Any {
		// kind 16 reads the config flag values, kind 17 reads one service flag, and any other kind
		// reads the service count as an Int.
		return when (kind) {
			16 -> {
				(ConfigFlagSource.INSTANCE.holder.value as ConfigFlagValues).read()
			}
			17 -> {
				FeatureFlags.flags
				ServiceFlagSource.SUPPLIER.get().readFlag()
			}
			else -> {
				FeatureFlags.flags
				ServiceFlagSource.SUPPLIER.get().readCount().toInt()
			}
		}
	}

	companion object {
		const val DEFAULT_FLAG: Int = 0

		@JvmStatic
		fun describeInteraction(
			interactionPredicate: SharedUtils,
			target: Any
		): String {
			// Returns an empty string whatever onTarget does with the target.
			interactionPredicate.onTarget(target)
			return ""
		}

		@JvmStatic
		fun resourceName(context: Context?, id: Int): String {
			return try {
				// Falls back to the hex id when context is null or no entry exists. For example,
				// 0x7f010001 gives "0x7f010001", while a negative id such as -1 gives "0x-1",
				// because Integer.toString keeps the sign.
				context?.resources?.getResourceEntryName(id) ?: ("0x" + Integer.toString(id, 16))
			} catch (e: Resources.NotFoundException) {
				"0x" + Integer.toString(id, 16)
			}
		}

		@JvmStatic
		fun viewName(view: View): String {
			// canonicalName is null for anonymous and local classes, and then simpleName is used.
			return view.javaClass.canonicalName ?: view.javaClass.simpleName
		}

		@JvmStatic
		fun appendPlaceholders(count: Int, builder: StringBuilder) {
			// For example, count = 3 appends "?,?,?", and count <= 0 appends nothing.
			for (index in 0 until count) {
				builder.append("?")
				// Puts a comma only between items, so no comma follows the last "?".
				if (index < count - 1) {
					builder.append(",")
				}
			}
		}

		@JvmStatic
		fun createSdkInstance(context: Context): SdkClient {
			val client = SdkClient(context)
			val config = client.config
			val registry = config.components
			// The RegistryComponent is given the same registry it is added to, and the other two
			// components follow it in this order.
			registry.add(RegistryComponent(registry))
			config.components.add(StandardComponent())
			config.components.add(SupplementaryComponent())
			return client
		}

		@JvmStatic
		fun findMatch(matcher: Matcher, from: Int, sequence: CharSequence): MatcherResult? {
			// find(from) resets the matcher first and throws IndexOutOfBoundsException when from is
			// outside the input.
			return if (matcher.find(from)) MatcherResult(matcher, sequence) else null
		}

		@JvmStatic
		fun toLowerCaseEnglish(text: String?): String {
			// Locale.ENGLISH keeps the mapping independent of the device locale, so "I" becomes
			// "i" even under a Turkish locale. A null text gives "".
			return text?.lowercase(Locale.ENGLISH) ?: ""
		}

		@JvmStatic
		fun normalizeLowercase(text: String?): String {
			// The trim predicate removes every leading and trailing char with code up to 0x20,
			// control characters included.
			return toLowerCaseEnglish(text).trim { it <= ' ' }
		}

		@JvmStatic
		fun systemIntProperty(defaultValue: Int, name: String): Int {
			var value: String? = null
			try {
				// The key is the name prefixed with "io.ktor.utils.io.". For example, name
				// "pool.size" reads "io.ktor.utils.io.pool.size". A SecurityException leaves value
				// null.
				value = System.getProperty("io.ktor.utils.io.$name")
			} catch (e: SecurityException) {
			}
			// A missing or non-numeric property such as "abc" yields defaultValue.
			return value?.toIntOrNull() ?: defaultValue
		}

		@JvmStatic
		fun throwMissingFields(seenMask: Int, requiredMask: Int, descriptor: FieldDescriptor) {
			val missingFields = ArrayList<String>()
			// Bits set in requiredMask but not in seenMask are the missing fields
			var missingBits = seenMask.inv() and requiredMask
			// All 32 bits are checked. For example, seenMask = 0b101 and requiredMask = 0b111 leave
			// 0b010, so only element 1 is reported.
			for (index in 0..31) {
				// Bit i maps to element i of the descriptor, and names are added in ascending
				// index order.
				if (missingBits and 1 != 0) missingFields.add(descriptor.getElementName(index))
				missingBits = missingBits ushr 1
			}
			val serialName = descriptor.serialName
			// One missing name selects the singular message. If no required bit is missing, the
			// list is empty and the plural message is thrown with "[]". The cause is null in both
			// cases.
			throw MissingFieldsException(missingFields, if (missingFields.size == 1) {
				"Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing"
			} else {
				"Fields $missingFields are required for type with serial name '$serialName', but they were missing"
			}, null)
		}

		@JvmStatic
		fun isAsciiDigit(ch: Char): Boolean = ch in '0'..'9'

		/**
		 * Shortens a signed value whose part before the first '-' is too long,
		 * keeping the sign and the last ten characters before the '-'.
		 */
		@JvmStatic
		fun normalizeNumber(offset: Int, id: String): String {
			// Only ids at least offset + 12 chars long that begin with '+' or '-' are examined.
			// All other ids are returned unchanged.
			if (id.length >= offset + 12 && "+-".contains(id[0])) {
				var dash = id.indexOf('-', 1)
				// A '-' at index 12 or later leaves at least eleven characters after the sign. If
				// no '-' follows, indexOf returns -1 and the id is kept.
				if (dash >= 12) {
					// zeros ends as the index of the last '0' right after the sign, or 0 if there
					// is none. The loop always stops at the '-', since that char is not '0'.
					var zeros = 0
					while (true) {
						val nextIndex = zeros + 1
						if (id[nextIndex] != '0') break
						zeros = nextIndex
					}
					// dash - zeros - 1 counts the characters after the leading zeros. With eleven
					// or more the id is kept, so only leading zeros are ever cut.
					if (dash - zeros >= 12) return id
					// pivot is where the last ten characters before the '-' begin. For
					// "+00000000012345-x", dash is 15 and zeros is 9, so pivot is 5 and the result
					// is "+0000012345-x".
					val pivot = dash - 10
					if (pivot < 1) {
						throw IndexOutOfBoundsException(
							MessageText.wrap(pivot, "End index (", ") is less than start index (1)."),
						)
					}
					val sequence: CharSequence
					if (pivot == 1) {
						sequence = id.subSequence(0, id.length)
					} else {
						// Because dash is at least 12, dash - 11 equals pivot - 1. That makes the
						// builder capacity exactly the result length: the sign plus everything
						// from pivot on.
						dash -= 11
						val builder = StringBuilder(id.length - dash)
						builder.append(id, 0, 1)
						builder.append(id, pivot, id.length)
						sequence = builder
					}
					return sequence.toString()
				}
			}
			return id
		}

		// 0x40000 is the kind bit of traversable nodes
		@JvmStatic
		fun findNearestAncestor(startNode: DelegatableNode): DelegatableNode? {
			// The cast throws ClassCastException if startNode is not a Modifier.Node.
			val start = startNode as Modifier.Node
			if (!start.node.isAttached) NodeChecks.fail("visitAncestors called on an unattached node")
			// Starting from the parent of startNode leaves startNode itself out. After each layout node,
			// the walk goes on from the tail of the parent layout node's chain.
			var child: Modifier.Node? = start.node.parent
			var parent: LayoutNode? = NodeChainUtils.requireLayoutNode(startNode)

			while (parent != null) {
				// If the head's aggregateChildKindSet lacks the bit, this layout node's chain is
				// skipped without visiting its nodes.
				if (parent.nodes.head.aggregateChildKindSet and 0x40000 != 0) {
					while (child != null) {
						if (child.kindSet and 0x40000 != 0) {
							var branches: MutableVector<Modifier.Node>? = null
							var next: Modifier.Node? = child
							while (next != null) {
								if (next is DelegatableNode) {
									// A match needs both an equal traverseKey and the same runtime
									// class. The first match is returned, so the nearest one wins.
									if (startNode.traverseKey == next.traverseKey && startNode.javaClass == next.javaClass) {
										return next
									}
								} else if (next.kindSet and 0x40000 != 0 && next is DelegatingNode) {
									var delegate: Modifier.Node? = next.delegate
									var count = 0
									while (delegate != null) {
										if (delegate.kindSet and 0x40000 != 0) {
											count++
											if (count == 1) {
												next = delegate
											} else {
												if (branches == null) {
													branches = MutableVector(arrayOfNulls<Modifier.Node>(16))
												}
												if (next != null) {
													branches.add(next)
													next = null
												}
												branches.add(delegate)
											}
										}
										delegate = delegate.child
									}
									// With exactly one matching delegate the loop goes on with it
									// directly. Otherwise the next node is popped from branches.
									if (count == 1) continue
								}
								next = NodeChainUtils.pop(branches)
							}
						}
						// Moves one node toward the head of the same chain.
						child = child.parent
					}
				}
				parent = parent.parent
				// The walk resumes at the tail of the parent's chain, so that whole chain is
				// scanned. A null parent ends the walk and the method returns null.
				child = parent?.nodes?.tail
			}
			return null
		}

		/**
		 * This is the same upward walk as findNearestAncestor, but visit is called for each match,
		 * nearest first, and the walk stops as soon as visit returns false.
		 */
		@JvmStatic
		fun visitAncestorsIf(startNode: DelegatableNode, visit: (DelegatableNode) -> Boolean) {
			val start = startNode as Modifier.Node
			if (!start.node.isAttached) NodeChecks.fail("visitAncestors called on an unattached node")
			var child: Modifier.Node? = start.node.parent
			var parent: LayoutNode? = NodeChainUtils.requireLayoutNode(startNode)
			while (parent != null) {
				if (parent.nodes.head.aggregateChildKindSet and 0x40000 != 0) {
					while (child != null) {
						if (child.kindSet and 0x40000 != 0) {
							var branches: MutableVector<Modifier.Node>? = null
							var next: Modifier.Node? = child
							while (next != null) {
								if (next is DelegatableNode) {
									var proceed = true
									if (startNode.traverseKey == next.traverseKey && startNode.javaClass == next.javaClass) {
										proceed = visit(next)
									}
									// Nodes that do not match leave proceed true, so only a false
									// result from visit stops the walk.
									if (!proceed) {
										return
									}
								} else if (next.kindSet and 0x40000 != 0 && next is DelegatingNode) {
									var delegate: Modifier.Node? = next.delegate
									var count = 0
									while (delegate != null) {
										if (delegate.kindSet and 0x40000 != 0) {
											count++
											if (count == 1) {
												next = delegate
											} else {
												if (branches == null) {
													branches = MutableVector(arrayOfNulls<Modifier.Node>(16))
												}
												if (next != null) {
													branches.add(next)
													next = null
												}
												branches.add(delegate)
											}
										}
										delegate = delegate.child
									}
									if (count == 1) continue
								}
								next = NodeChainUtils.pop(branches)
							}
						}
						child = child.parent
					}
				}
				parent = parent.parent
				// A null parent ends the walk without any further visit call.
				child = parent?.nodes?.tail
			}
		}

		/**
		 * Depth-first walk over the nodes below startNode, with startNode itself excluded. visit sees
		 * only nodes with the same traverseKey and class as startNode.
		 */
		@JvmStatic
		fun visitSubtree(
			startNode: DelegatableNode,
			visit: (DelegatableNode) -> TraversableNode.Companion.TraverseDescendantsAction,
		) {
			if (!startNode.node.isAttached) {
				NodeChecks.fail("visitSubtreeIf called on an unattached node")
			}
			val children = MutableVector<Modifier.Node>(arrayOfNulls<Modifier.Node>(16))
			val startChild = startNode.node.child
			// With no node after startNode in its chain, the walk starts from
			// NodeChainUtils.addLayoutNodeChildren. Otherwise it starts at the next node in
			// startNode's chain.
			if (startChild == null) {
				NodeChainUtils.addLayoutNodeChildren(children, startNode.node)
			} else {
				children.add(startChild)
			}
			outer@ while (children.size != 0) {
				// Taking from the end makes children a stack, so the walk is depth-first.
				val node = children.removeAt(children.size - 1)
				if (node.aggregateChildKindSet and 0x40000 != 0) {
					var current: Modifier.Node? = node
					while (current != null) {
						if (current.kindSet and 0x40000 != 0) {
							var branches: MutableVector<Modifier.Node>? = null
							var next: Modifier.Node? = current

							while (next != null) {
								if (next is DelegatableNode) {
									val traverseDecision =
										if (startNode.traverseKey == next.traverseKey &&
											startNode.javaClass == next.javaClass
										) {
											visit(next)
										} else {
											TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
										}
									if (traverseDecision ==
										TraversableNode.Companion.TraverseDescendantsAction
											.CancelTraversal
									) {
										// CancelTraversal ends the whole walk at once, leaving the
										// stack unvisited.
										return
									}
									if (traverseDecision ==
										TraversableNode.Companion
											.TraverseDescendantsAction
											.SkipSubtreeAndContinueTraversal
									) {
										// Skipping jumps to the next stack entry. That leaves the
										// rest of this chain unread and the layout children of
										// node unpushed.
										continue@outer
									}
								} else if (next.kindSet and 0x40000 != 0 && next is DelegatingNode) {
									var delegate: Modifier.Node? = next.delegate
									var count = 0
									while (delegate != null) {
										if (delegate.kindSet and 0x40000 != 0) {
											count++
											if (count == 1) {
												next = delegate
											} else {
												if (branches == null) {
													branches =
														MutableVector(
															arrayOfNulls<Modifier.Node>(16),
														)
												}
												if (next != null) {
													branches.add(next)
													next = null
												}
												branches.add(delegate)
											}
										}
										delegate = delegate.child
									}
									if (count == 1) continue
								}
								next = NodeChainUtils.pop(branches)
							}
						}
						// Moves toward the tail of the chain, away from startNode.
						current = current.child
					}
				}
				// Runs even when the aggregate bit is clear, so deeper layout nodes are still
				// searched.
				NodeChainUtils.addLayoutNodeChildren(children, node)
			}
		}

		@JvmStatic
		fun requireNotNull(value: Any?, message: String) {
			if (value == null) {
				throw IllegalArgumentException(message)
			}
		}

		@JvmStatic
		fun requireNotEmpty(value: String?, message: String) {
			// TextUtils.isEmpty is true for null and for zero length, so both throw. A
			// whitespace-only string passes.
			if (TextUtils.isEmpty(value)) {
				throw IllegalArgumentException(message)
			}
		}

		@JvmStatic
		fun requireStarted(session: AdSession) {
			if (!session.isStarted) {
				throw IllegalStateException("AdSession is not started")
			}
			// A started session that is already finished still fails here, with "AdSession is
			// finished".
			requireNotFinished(session)
		}

		@JvmStatic
		fun checkState(condition: Boolean, format: String, vararg args: Any?) {
			if (!condition) {
				// String.format runs only when the condition fails and uses the default locale.
				throw IllegalStateException(String.format(format, *args))
			}
		}

		@JvmStatic
		fun requireNativeOwner(session: AdSession) {
			val configuration = session.configuration
			// Throws for every impression owner other than Owner.NATIVE.
			if (Owner.NATIVE != configuration.impressionOwner) {
				throw IllegalStateException("Impression event is not expected from the Native AdSession")
			}
		}

		@JvmStatic
		fun requireNotFinished(session: AdSession) {
			if (session.isFinished) {
				throw IllegalStateException("AdSession is finished")
			}
		}
	}
}
