// Stand-in for the JSON encoder of rollout records that Crashlytics generates and keeps non-public
// (not served here): writes a RolloutRecord's five values under their names.
package app.rollout;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutEncoder implements ObjectEncoder<RolloutParser> {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();

    @Override
    public void encode(RolloutParser value, ObjectEncoderContext context) throws IOException {
        RolloutRecord record = (RolloutRecord) value;
        context.add("rolloutId", record.rolloutId);
        context.add("parameterKey", record.parameterKey);
        context.add("parameterValue", record.parameterValue);
        context.add("variantId", record.variantId);
        context.add("templateVersion", record.templateVersion);
    }
}
