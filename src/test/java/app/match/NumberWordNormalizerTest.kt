/*
 * Checks NumberWordNormalizer.normalize. It trims, lowercases and drops punctuation first, then
 * turns whole number words into digits, as in do to 2 and one to 1.
 */
package app.match

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberWordNormalizerTest {

    @Test
    fun numberWordsBecomeDigitsAfterPunctuationAndCaseAreDropped() {
        assertEquals("2 kilo chawal", NumberWordNormalizer.normalize("  Do Kilo, Chawal! "))
        assertEquals("3 packet biscuit aur 1 milk", NumberWordNormalizer.normalize("teen packet biscuit aur one milk"))
    }

    @Test
    fun numberWordsInsideOtherWordsStay() {
        assertEquals("chars dosa", NumberWordNormalizer.normalize("chars dosa"))
        // The hyphen is removed without leaving a space, so two becomes part of one token and is
        // no longer replaced.
        assertEquals("twopacks", NumberWordNormalizer.normalize("Two-packs"))
    }
}
