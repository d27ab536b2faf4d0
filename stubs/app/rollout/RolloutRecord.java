// Stand-in for the rollout record class that Crashlytics generates and keeps non-public (not served
// here): the five values RolloutParser.parse reads. Nothing in the app parses rollouts.
package app.rollout;

public final class RolloutRecord extends RolloutParser {
    public final String rolloutId;
    public final String parameterKey;
    public final String parameterValue;
    public final String variantId;
    public final long templateVersion;

    public RolloutRecord(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
        this.rolloutId = rolloutId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.variantId = variantId;
        this.templateVersion = templateVersion;
    }
}
