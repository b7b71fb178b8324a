/*
 * Adds "pid" to the inherited key list so fetch copies it from preferences; getEngineParams
 * returns a new, empty map on each call.
 */
package speech;

import java.util.HashMap;
import java.util.Map;

/**
 * Online recognition: the language model ("pid") may be stored; the online engine needs no engine parameters.
 */
public class OnlineRecogParams extends RecogParams {
    public OnlineRecogParams() {
        keys.add("pid");
    }

    public static Map<String, Object> getEngineParams() {
        return new HashMap<>();
    }
}
