package app.match;

import java.util.Set;

public abstract class ConnectorWords {

    /**
     * The words for "and" in both Hindi and English.
     */
    public static final Set connectors = c1.g_2.y(new String[]{"aur", "and"});

    /**
     * Matches only a token made wholly of digits.
     */
    public static final A3.g_2 digitPattern = new A3.g_2("^\\d+$");
}
