package app.match;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import k1.Intrinsics;

public abstract class NumberWordNormalizer {

    public static final Map hindiNumerals = A3.i_2.r(
            new h3.g_2("ek", "1"),
            new h3.g_2("do", "2"),
            new h3.g_2("teen", "3"),
            new h3.g_2("char", "4"),
            new h3.g_2("paanch", "5"),
            new h3.g_2("chhe", "6"),
            new h3.g_2("saat", "7"),
            new h3.g_2("aath", "8"),
            new h3.g_2("nau", "9"),
            new h3.g_2("das", "10")
    );

    public static final Map englishNumerals = A3.i_2.r(
            new h3.g_2("one", "1"),
            new h3.g_2("two", "2"),
            new h3.g_2("three", "3"),
            new h3.g_2("four", "4"),
            new h3.g_2("five", "5"),
            new h3.g_2("six", "6"),
            new h3.g_2("seven", "7"),
            new h3.g_2("eight", "8"),
            new h3.g_2("nine", "9"),
            new h3.g_2("ten", "10")
    );

    public static final LinkedHashMap numeralMap =
            A3.i_2.s(hindiNumerals, englishNumerals);

    public static final A3.g_2 nonWordPattern = new A3.g_2("[^\\w\\s]");

    public static final A3.g_2 whitespacePattern = new A3.g_2("\\s+");

    /**
     * Lowercases, strips punctuation, collapses whitespace, then swaps standalone number words for
     * digits. For example, "Do Kilo, Chawal!" gives "2 kilo chawal".
     */
    public static String normalize(String raw) {
        Intrinsics.k(raw, "raw");

        String text = A3.m.W(raw).toString()
                .toLowerCase(Locale.ROOT);

        // Punctuation goes before the number-word pass, so "Two-packs" becomes "twopacks". There
        // "two" is followed by a letter and stays unreplaced.
        text = nonWordPattern.a.matcher(text).replaceAll("");

        text = whitespacePattern.a.matcher(text).replaceAll(" ");
        text = A3.m.W(text).toString();

        // Replace number words that stand alone (not inside another word) with their digits
        for (Map.Entry entry : (Set<Map.Entry>) numeralMap.entrySet()) {
            // The lookarounds reject only neighbouring letters. Digits still count as a boundary,
            // so "2ek" becomes "21", while "chars" keeps its "char".
            String pattern = "(?<![a-z])" + entry.getKey() + "(?![a-z])";
            Intrinsics.k(pattern, "pattern");
            // Compiled anew for every entry on every call, which is twenty patterns per normalize.
            Pattern compiled = Pattern.compile(pattern);
            Intrinsics.j(compiled, "compile(...)");
            Intrinsics.k(text, "input");
            String replacement = (String) entry.getValue();
            Intrinsics.k(replacement, "replacement");
            text = compiled.matcher(text).replaceAll(replacement);
            Intrinsics.j(text, "replaceAll(...)");
        }

        return A3.m.W(text).toString();
    }
}
