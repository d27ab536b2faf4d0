/*
 * Constants: a set of unit words for weight, volume, count and containers, together with the
 * connectors "of", "ka", "ki" and "ke", plus a pattern for a token made only of digits.
 */
package app.match;

import java.util.Set;

public abstract class QuantityUnits {

    public static final Set units = kotlin.collections.SetsKt.setOf(new String[]{
             "kilo", "kilos", "kilogram", "kilograms", "kg",
            "gram", "grams", "g", "quintal",
             "litre", "litres", "liter", "liters", "ltr", "l", "ml", "millilitre", "milliliter",
            "packet", "packets", "pack", "packs", "piece", "pieces", "pcs", "pc",
            "dozen", "dozens", "bottle", "bottles", "box", "boxes",
            "bag", "bags", "sachet", "sachets",
               "of", "ka", "ki", "ke"
    });

    /**
     * The parentheses capture the whole run of digits as group one.
     */
    public static final kotlin.text.Regex digitPattern = new kotlin.text.Regex("^(\\d+)$");
}
