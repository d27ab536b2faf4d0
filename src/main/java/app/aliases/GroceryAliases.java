/*
 * Provides a fixed table, built once when the class loads, linking canonical grocery names to
 * words that may stand for them, mixing English, romanized Hindi and Devanagari spellings along
 * with multi-word phrases. Every list contains its own key. Several keys are paired synonyms with
 * identical lists (chai and tea, dal and lentils, turmeric and haldi), while flour's list matches
 * atta's plus the extra 'gehun'.
 */
package app.aliases;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;


/**
 * Canonical grocery item meanings and their spelling variants.
 *
 * <p>The alias index maps each canonical item to its spelling variants.
 */
public abstract class GroceryAliases {

    /**
     * Because synonym keys share words, one variant such as 'patti' or 'daal' appears under two
     * keys, so anything searching by variant can hit more than one entry. MapsKt.mapOf keeps the
     * pairs in the order written, with eggs first and butter last, and a later pair whose key is
     * already present replaces the earlier list instead of merging. All Latin-script entries are
     * lowercase, so an entry added with capitals would not equal the same lowercase text.
     */
    public static final Map<String, List<String>> aliasIndex = MapsKt.mapOf(new Pair[]{
        new Pair("eggs", CollectionsKt.listOf(new String[]{"egg", "eggs", "anda", "ande", "andey", "अंडा", "अंडे", "एग", "एग्स"})),
        new Pair("bread", CollectionsKt.listOf(new String[]{"bread", "ब्रेड", "double roti", "डबल रोटी", "pav", "pau", "paav", "paon", "bun", "पाव"})),
        new Pair("milk", CollectionsKt.listOf(new String[]{"milk", "doodh", "dudh", "दूध", "amul", "toned milk"})),
        new Pair("sugar", CollectionsKt.listOf(new String[]{"sugar", "cheeni", "chini", "चीनी", "shakkar", "शक्कर", "gud", "gur"})),
        new Pair("salt", CollectionsKt.listOf(new String[]{"salt", "namak", "नमक", "loon", "nun"})),
        new Pair("chai", CollectionsKt.listOf(new String[]{"tea", "chai", "chay", "chai patti", "patti", "चाय", "चाय पत्ती"})),
        new Pair("tea", CollectionsKt.listOf(new String[]{"tea", "chai", "chay", "chai patti", "patti", "चाय", "चाय पत्ती"})),
        new Pair("oil", CollectionsKt.listOf(new String[]{"oil", "tel", "तेल", "cooking oil", "sarso tel", "सरसों तेल", "refined oil", "sarson", "sarso", "mustard oil"})),
        new Pair("flour", CollectionsKt.listOf(new String[]{"atta", "aata", "आटा", "flour", "wheat flour", "gehu atta", "गेहूं आटा", "gehun"})),
        new Pair("atta", CollectionsKt.listOf(new String[]{"atta", "aata", "आटा", "flour", "wheat flour", "gehu atta", "गेहूं आटा"})),
        new Pair("rice", CollectionsKt.listOf(new String[]{"rice", "chawal", "chaawal", "चावल"})),
        new Pair("dal", CollectionsKt.listOf(new String[]{"dal", "daal", "दाल", "lentils"})),
        new Pair("lentils", CollectionsKt.listOf(new String[]{"dal", "daal", "दाल", "lentils"})),
        new Pair("biscuit", CollectionsKt.listOf(new String[]{"biscuit", "biscuits", "biskut", "बिस्कुट", "parle", "parle g", "parle-g", "marie", "good day"})),
        new Pair("soap", CollectionsKt.listOf(new String[]{"soap", "sabun", "साबुन", "lifebuoy", "lux", "dettol"})),
        new Pair("shampoo", CollectionsKt.listOf(new String[]{"shampoo", "शैम्पू", "head and shoulders", "pantene", "dove shampoo"})),
        new Pair("maggi", CollectionsKt.listOf(new String[]{"maggi", "मैगी", "noodles", "instant noodles", "2 minute noodles"})),
        new Pair("coffee", CollectionsKt.listOf(new String[]{"coffee", "kaafi", "कॉफी", "nescafe", "bru"})),
        new Pair("turmeric", CollectionsKt.listOf(new String[]{"haldi", "हल्दी", "turmeric", "turmeric powder"})),
        new Pair("haldi", CollectionsKt.listOf(new String[]{"haldi", "हल्दी", "turmeric", "turmeric powder"})),
        new Pair("paneer", CollectionsKt.listOf(new String[]{"paneer", "पनीर"})),
        new Pair("ghee", CollectionsKt.listOf(new String[]{"ghee", "घी"})),
        new Pair("curd", CollectionsKt.listOf(new String[]{"curd", "dahi", "दही"})),
        new Pair("butter", CollectionsKt.listOf(new String[]{"butter", "makhan", "makkhan", "मक्खन"}))
    });
}
