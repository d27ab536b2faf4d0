/*
 * Turns a transcript into a canonical form. It trims the text, lowercases it, deletes punctuation
 * and collapses runs of whitespace, then replaces the standalone Hindi and English number words
 * for one to ten with digits. normalize reads the static maps and patterns, which are built once
 * when the class loads.
 */
package app.match;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class NumberWordNormalizer {

    public static final Map hindiNumerals = MapsKt.mapOf(
            new Pair("ek", "1"),
            new Pair("do", "2"),
            new Pair("teen", "3"),
            new Pair("char", "4"),
            new Pair("paanch", "5"),
            new Pair("chhe", "6"),
            new Pair("saat", "7"),
            new Pair("aath", "8"),
            new Pair("nau", "9"),
            new Pair("das", "10")
    );

    public static final Map englishNumerals = MapsKt.mapOf(
            new Pair("one", "1"),
            new Pair("two", "2"),
            new Pair("three", "3"),
            new Pair("four", "4"),
            new Pair("five", "5"),
            new Pair("six", "6"),
            new Pair("seven", "7"),
            new Pair("eight", "8"),
            new Pair("nine", "9"),
            new Pair("ten", "10")
    );

    /**
     * MapsKt.plus builds a LinkedHashMap, so the loop in normalize visits the ten Hindi words
     * first and then the ten English ones, in the order listed.
     */
    public static final LinkedHashMap numeralMap =
            (LinkedHashMap) MapsKt.plus(hindiNumerals, englishNumerals);

    /**
     * (?U) makes \w match letters and digits of any script, so only punctuation and symbols are
     * removed; underscore also survives because it counts as a word character.
     */
    public static final Regex nonWordPattern = new Regex("(?U)[^\\w\\s]");

    public static final Regex whitespacePattern = new Regex("\\s+");

    public static String normalize(String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");

        // Locale.ROOT makes lowercasing give the same result whatever the device language is.
        String text = StringsKt.trim(raw).toString()
                .toLowerCase(Locale.ROOT);

        // Punctuation is deleted rather than turned into a space, so "do-kilo" becomes "dokilo"
        // and the number word in it no longer stands alone.
        text = nonWordPattern.toPattern().matcher(text).replaceAll("");

        text = whitespacePattern.toPattern().matcher(text).replaceAll(" ");
        text = StringsKt.trim(text).toString();

        // Replace number words that stand alone (not inside another word) with their digits
        for (Map.Entry entry : (Set<Map.Entry>) numeralMap.entrySet()) {
            // The lookarounds test only for ASCII letters: "das" inside "dasta" is left alone, but
            // a number word next to a digit is still replaced, so "2do" becomes "22".
            String pattern = "(?<![a-z])" + entry.getKey() + "(?![a-z])";
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            // Each of the twenty patterns is compiled again on every call.
            Pattern compiled = Pattern.compile(pattern);
            Intrinsics.checkNotNullExpressionValue(compiled, "compile(...)");
            Intrinsics.checkNotNullParameter(text, "input");
            String replacement = (String) entry.getValue();
            Intrinsics.checkNotNullParameter(replacement, "replacement");
            // Example: "Do kilo aata, aur teen!" becomes "do kilo aata aur teen" after cleanup,
            // and then "2 kilo aata aur 3" after the replacements.
            text = compiled.matcher(text).replaceAll(replacement);
            Intrinsics.checkNotNullExpressionValue(text, "replaceAll(...)");
        }

        return StringsKt.trim(text).toString();
    }
}
