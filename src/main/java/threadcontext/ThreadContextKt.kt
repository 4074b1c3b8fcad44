package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import symbols.Symbol

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any {
    // A non-null oldState is used directly as the count or element, so the context is not folded
    // again.
    val countOrElement = oldState ?: context.fold(
        initial = 0,
        operation = countAll
    )!!

    // 0 means no elements, an Int means two or more and needs a ThreadContextState, and anything
    // else is the single element itself.
    return when {
        countOrElement === 0 -> noThreadElements
        countOrElement is Int -> {
            // we need to allocate ThreadContextState only if it is really needed
            context.fold(ThreadContextState(context, countOrElement), updateState)
        }

        else -> {
            @Suppress("UNCHECKED_CAST")
            (countOrElement as ThreadContextElement<Any?>)
                .updateThreadContext(context) ?: nullThreadState
        }
    }
}

val noThreadElements = Symbol("NO_THREAD_ELEMENTS", 10)

// stands in for a null state returned by a single element
private val nullThreadState = Any()

// the first element is kept as is; further elements turn the result into a count
val countAll: (Any?, CoroutineContext.Element) -> Any? = { accumulator, element ->
    if (element is ThreadContextElement<*>) {
        // Example: one element leaves the element itself, a second turns it into 2, and a third
        // into 3.
        val count = accumulator as? Int ?: 1
        if (count == 0) element else count + 1
    }
    else accumulator
}

val findThreadElement: (
    ThreadContextElement<*>?,
    CoroutineContext.Element
) -> ThreadContextElement<*>? = { firstThreadElement, element ->
    firstThreadElement ?: element as? ThreadContextElement<*>
}

val updateState: (ThreadContextState, CoroutineContext.Element) -> ThreadContextState = { state, element ->
    if (element is ThreadContextElement<*>) {
        // we need the type coercion hack
        element as ThreadContextElement<Any?>
        val oldValue = element.updateThreadContext(state.context)
        // values[i] is what element i returned, and it is handed back to that same element on
        // restore.
        state.values[state.index] = oldValue
        state.elements[state.index++] = element
    }
    state
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return
    // Elements are restored last first, so each one sees the state that was current before its own
    // update.
    if (oldState is ThreadContextState) {
        // slow path
        oldState.elements.indices.reversed().forEach { // restore in reversed order
            val value = oldState.values[it]
            oldState.elements[it]!!.restoreThreadContext(context, value)
        }
        return
    }
    // we need the type coercion hack
    val element =
        context.fold(
            null as ThreadContextElement<*>?,
            findThreadElement
        ) as ThreadContextElement<Any?>
    // we have exactly one element
    element.restoreThreadContext(context, if (oldState === nullThreadState) null else oldState)
}
