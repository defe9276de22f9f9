/*
 * Holds a coroutine context as a left-leaning chain in which each node adds one element to the
 * context on its left, so the newest element sits at the head. Lookup, removal and equality walk
 * from the head toward the innermost left, which is a single element or another non-combined
 * context, while fold visits elements oldest first.
 */
package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext

@PublishedApi
internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {
    @Suppress("UNCHECKED_CAST")
    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? {
        // The loop checks each node's own element before moving left, so an element added later
        // shadows an earlier one with the same key.
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A match here drops only this element by returning the untouched left chain.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left keeps this instance, and an empty left collapses the node to its
            // bare element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun size(): Int {
        var cur = this
        // Counting starts at 2 for this node's element plus the innermost left element; for
        // ((A,B),C) the loop steps once to (A,B), making 3, then stops at A.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * Equal sizes plus every element of this being found in other means both hold the same
     * elements, whatever their order.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("", ElementStringAppender) + "]"

    private object ElementStringAppender : Function2<String, Element, String> {
        override fun invoke(acc: String, element: Element): String =
            if (acc.isEmpty()) element.toString() else "$acc, $element"
    }
}
