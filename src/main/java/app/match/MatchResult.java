package app.match;

/**
 * What one spoken item phrase resolved to: a ResolvedItem, LowConfidence candidates or NoMatch.
 */
public interface MatchResult {
}
