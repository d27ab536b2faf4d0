/*
 * Tags each matched item with the kind of lookup that found it.
 */
package app.match;

/**
 * How an item was found: EXACT through a stored voice alias, FUZZY by a similar catalogue name.
 */
public enum MatchType {
    EXACT,
    FUZZY
}
