package app.rollout;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import com.google.firebase.encoders.DataEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the JSON payload of a rollout record into a typed record.
 *
 * <p>Malformed input is not swallowed: missing or mistyped fields make
 * {@link #parse(String)} throw a {@link JSONException}.
 */
public abstract class RolloutParser {

    public static final DataEncoder codec;

    static {
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        RolloutEncoder encoder = RolloutEncoder.INSTANCE;
        builder.registerEncoder(RolloutParser.class, encoder);
        builder.registerEncoder(RolloutRecord.class, encoder);
        // The same encoder instance is registered for both the parser class and the record class.
        codec = builder.build();
    }

    /** Parses a single rollout-record JSON blob. */
    public static RolloutRecord parse(String rawJson) throws JSONException {
        // Each get call throws JSONException when its key is missing or its value cannot be
        // converted, so one bad field rejects the whole record.
        JSONObject jsonObject = new JSONObject(rawJson);
        String rolloutId = jsonObject.getString("rolloutId");
        String parameterKey = jsonObject.getString("parameterKey");
        String parameterValue = jsonObject.getString("parameterValue");
        String variantId = jsonObject.getString("variantId");
        long templateVersion = jsonObject.getLong("templateVersion");

        // Parameter values longer than 256 characters are truncated.
        String trimmed = parameterValue.length() > 256 ?
                parameterValue.substring(0, 256) : parameterValue;
        // Example: a 300-character value keeps its first 256 characters, and a value of exactly
        // 256 is kept whole.
        return new RolloutRecord(rolloutId, parameterKey, trimmed, variantId, templateVersion);
    }

}
