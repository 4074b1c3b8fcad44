/*
 * Lazy sequence that starts from source() and yields transform of the previous element until one
 * returns null; each new iterator starts again from source.
 */
package util.sequence

public class GeneratorSequence<T>(
    private val source: () -> T?,
    private val transform: (T) -> T?,
) : Sequence<T> {

    public override operator fun iterator(): Iterator<T> {
        return GeneratorIterator()
    }

    private inner class GeneratorIterator : Iterator<T> {
        private var nextValue: T? = null
        private var state = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 continue

        private fun computeNext() {
            // With source giving 1 and transform giving x + 1 while x < 3, else null, this yields
            // 1, 2, 3 and then stops.
            nextValue = if (state == -2) source() else transform(nextValue!!)
            state = if (nextValue == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }

            if (state == 0) {
                throw NoSuchElementException()
            }

            val result = nextValue as T
            // Marks the value consumed so the next hasNext or next computes its successor.
            state = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                computeNext()
            }

            return state == 1
        }
    }
}
