/*
 * Shared constants: the connector words "aur" and "and", and a pattern that matches a token made
 * only of digits.
 */
package app.match;

import java.util.Set;

public abstract class ConnectorWords {

    public static final Set connectors = kotlin.collections.SetsKt.setOf(new String[]{"aur", "and"});

    public static final kotlin.text.Regex digitPattern = new kotlin.text.Regex("^\\d+$");
}
