/*
 * Checks toObjectArray and toTypedArray against a collection whose reported size disagrees with
 * its iterator, so the results must follow the elements read, not size.
 */
package app.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class CollectionToArrayKtTest {

    // A collection whose size() does not match what its iterator gives.
    private class LyingCollection(private val items: List<Any?>, private val reported: Int) : AbstractCollection<Any?>() {
        override val size: Int get() = reported
        override fun iterator(): Iterator<Any?> = items.iterator()
    }

    @Test
    fun toObjectArrayKeepsExactlyTheElementsRead() {
        // Reported 4 with 2 elements gives a 2-element array; reported 2 with 5 elements still
        // gives all 5.
        assertArrayEquals(arrayOf<Any?>(1, 2), LyingCollection(listOf(1, 2), 4).toObjectArray())
        assertArrayEquals(arrayOf<Any?>(1, 2, 3, 4, 5), LyingCollection(listOf(1, 2, 3, 4, 5), 2).toObjectArray())
    }

    @Test
    fun toTypedArrayFillsTheGivenArrayOrGrowsANewOne() {
        val target = arrayOf<Any?>("x", "x", "x", "x")
        // The 4-slot target is large enough, so it is filled in place: "a", "b", then null after
        // the last element, with the fourth slot left as "x".
        val filled = LyingCollection(listOf("a", "b"), 4).toTypedArray(target)
        assertSame(target, filled)
        assertArrayEquals(arrayOf<Any?>("a", "b", null, "x"), filled)

        val small = arrayOfNulls<Any?>(1)
        // One slot cannot hold 3 elements, so a new array of exactly 3 is returned and the given
        // one is not used.
        val grown = LyingCollection(listOf("a", "b", "c"), 1).toTypedArray(small)
        assertNotSame(small, grown)
        assertArrayEquals(arrayOf<Any?>("a", "b", "c"), grown)
    }
}
