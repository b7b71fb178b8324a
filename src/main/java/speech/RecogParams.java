/*
 * Builds start parameters by copying from SharedPreferences only the keys a subclass added to
 * keys, keeping each stored value's type.
 */
package speech;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recognition start parameters: the stored values of the keys a subclass names.
 */
public class RecogParams {
    protected final List<String> keys = new ArrayList<>();

    public Map<String, Object> fetch(SharedPreferences prefs) {
        Map<String, Object> params = new HashMap<>();
        Map<String, ?> stored = prefs.getAll();
        for (String key : keys) {
            // Absent keys are left out, not mapped to null; for example keys [pid] over stored
            // {pid: 5, x: 1} yields {pid: 5}.
            if (stored.containsKey(key)) {
                params.put(key, stored.get(key));
            }
        }
        return params;
    }
}
