package app.aliases;

import A3.Maps;

import h3.AliasEntry;

import java.util.Map;

import k1.Intrinsics;

/**
 * Canonical grocery item meanings and their spelling variants.
 *
 * <p>The alias index maps each canonical item to its spelling variants.
 */
public abstract class GroceryAliases {

    /**
     * Keys are canonical item names, and each list holds the spellings that belong to that key.
     * Latin spellings are lowercase, and Devanagari spellings sit alongside them. Brand names such
     * as amul, parle or dettol also count as variants. Several keys share one list: chai and tea,
     * dal and lentils, turmeric and haldi. A spelling like chai therefore appears under two keys.
     * Flour and atta are nearly the same, but only flour lists gehun. Editing one list of such a
     * pair does not update the other.
     */
    public static final Map aliasIndex = Maps.indexBy(new AliasEntry[]{
        new AliasEntry("eggs", Intrinsics.listOf(new String[]{"egg", "eggs", "anda", "ande", "andey", "अंडा", "अंडे", "एग", "एग्स"})),
        new AliasEntry("bread", Intrinsics.listOf(new String[]{"bread", "ब्रेड", "double roti", "डबल रोटी", "pav", "pau", "paav", "paon", "bun", "पाव"})),
        new AliasEntry("milk", Intrinsics.listOf(new String[]{"milk", "doodh", "dudh", "दूध", "amul", "toned milk"})),
        new AliasEntry("sugar", Intrinsics.listOf(new String[]{"sugar", "cheeni", "chini", "चीनी", "shakkar", "शक्कर", "gud", "gur"})),
        new AliasEntry("salt", Intrinsics.listOf(new String[]{"salt", "namak", "नमक", "loon", "nun"})),
        new AliasEntry("chai", Intrinsics.listOf(new String[]{"tea", "chai", "chay", "chai patti", "patti", "चाय", "चाय पत्ती"})),
        new AliasEntry("tea", Intrinsics.listOf(new String[]{"tea", "chai", "chay", "chai patti", "patti", "चाय", "चाय पत्ती"})),
        new AliasEntry("oil", Intrinsics.listOf(new String[]{"oil", "tel", "तेल", "cooking oil", "sarso tel", "सरसों तेल", "refined oil", "sarson", "sarso", "mustard oil"})),
        new AliasEntry("flour", Intrinsics.listOf(new String[]{"atta", "aata", "आटा", "flour", "wheat flour", "gehu atta", "गेहूं आटा", "gehun"})),
        new AliasEntry("atta", Intrinsics.listOf(new String[]{"atta", "aata", "आटा", "flour", "wheat flour", "gehu atta", "गेहूं आटा"})),
        new AliasEntry("rice", Intrinsics.listOf(new String[]{"rice", "chawal", "chaawal", "चावल"})),
        new AliasEntry("dal", Intrinsics.listOf(new String[]{"dal", "daal", "दाल", "lentils"})),
        new AliasEntry("lentils", Intrinsics.listOf(new String[]{"dal", "daal", "दाल", "lentils"})),
        new AliasEntry("biscuit", Intrinsics.listOf(new String[]{"biscuit", "biscuits", "biskut", "बिस्कुट", "parle", "parle g", "parle-g", "marie", "good day"})),
        new AliasEntry("soap", Intrinsics.listOf(new String[]{"soap", "sabun", "साबुन", "lifebuoy", "lux", "dettol"})),
        new AliasEntry("shampoo", Intrinsics.listOf(new String[]{"shampoo", "शैम्पू", "head and shoulders", "pantene", "dove shampoo"})),
        new AliasEntry("maggi", Intrinsics.listOf(new String[]{"maggi", "मैगी", "noodles", "instant noodles", "2 minute noodles"})),
        new AliasEntry("coffee", Intrinsics.listOf(new String[]{"coffee", "kaafi", "कॉफी", "nescafe", "bru"})),
        new AliasEntry("turmeric", Intrinsics.listOf(new String[]{"haldi", "हल्दी", "turmeric", "turmeric powder"})),
        new AliasEntry("haldi", Intrinsics.listOf(new String[]{"haldi", "हल्दी", "turmeric", "turmeric powder"})),
        new AliasEntry("paneer", Intrinsics.listOf(new String[]{"paneer", "पनीर"})),
        new AliasEntry("ghee", Intrinsics.listOf(new String[]{"ghee", "घी"})),
        new AliasEntry("curd", Intrinsics.listOf(new String[]{"curd", "dahi", "दही"})),
        new AliasEntry("butter", Intrinsics.listOf(new String[]{"butter", "makhan", "makkhan", "मक्खन"}))
    });
}
