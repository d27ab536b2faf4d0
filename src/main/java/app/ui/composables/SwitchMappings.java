/*
 * Fills two static int tables once, at class initialization, indexed by ordinal, for switches over
 * DayRating and Trend; a slot left at 0 receives no case number.
 */
package app.ui.composables;

import app.model.DayRating;
import app.model.Trend;

// Ordinal-to-case tables for switches over these enums.
public abstract class SwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized to the number of DayRating constants; slots 0 to 3 receive case numbers 1 to 4, so
        // ordinal 2 maps to case 3.
        int[] statusMapping = new int[DayRating.values().length];
        try {
            DayRating status = DayRating.NO_HISTORY;
            // If reading the enum constant throws NoSuchFieldError, the catch leaves this slot at
            // 0 and filling goes on with the next slot.
            statusMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            DayRating status = DayRating.NO_HISTORY;
            statusMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            DayRating status = DayRating.NO_HISTORY;
            statusMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            DayRating status = DayRating.NO_HISTORY;
            statusMapping[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = statusMapping;
        // Same pattern for Trend with three slots: ordinals 0, 1 and 2 map to cases 1, 2 and 3.
        int[] directionMapping = new int[Trend.values().length];
        try {
            Trend direction = Trend.UP;
            directionMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Trend direction = Trend.UP;
            directionMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            Trend direction = Trend.UP;
            directionMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$1 = directionMapping;
    }
}
