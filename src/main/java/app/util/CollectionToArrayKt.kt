/*
 * Copies a collection into arrays, treating size only as a first guess: the iterator decides how
 * many elements end up in the result. If it yields more, the array grows; if fewer, the result is
 * trimmed or, for a caller's array, ended with null.
 */
package app.util

fun <T> Collection<T>.toObjectArray(): Array<out Any?> {
    val size = size
    if (size == 0) return EMPTY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY
    var result: Array<Any?> = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // More elements than size() reported: grow by about half
            var newSize = (i * 3) + 1 ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = java.util.Arrays.copyOf(result, newSize)
        } else {
            // Fewer elements than size reported: returns a trimmed copy of length i.
            if (!iterator.hasNext()) return result.copyOf(i)
        }
    }
}

/**
 * Fills the given array when size fits, else a new one of its component type; if the caller's
 * array ends up longer than the elements, a null follows the last one.
 */
fun <T> Collection<T>.toTypedArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null

        }
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // More elements than size() reported: grow by about half
            var newSize = (i * 3) + 1 ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = java.util.Arrays.copyOf(result, newSize)
        } else {
            if (!iterator.hasNext()) {
                if (result != array) return result.copyOf(i)
                array[i] = null
                return array
            }
        }
    }
}

/**
 * One shared empty array returned for every empty collection.
 */
private val EMPTY: Array<Any?> = arrayOf()
