/*
 * Wraps an "asr" EventManager: the constructor registers a callback that parses final results out
 * of partial-result events and passes every candidate to the RecogListener. Commands go out as
 * JSON built from parameter maps, and release cancels recognition and detaches the callback.
 */
package speech;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import recog.RecogListener;

/**
 * Drives the speech recognizer and hands its final results to the listener.
 */
public class VoiceRecognizer {
    private final EventManager asr;
    private final EventListener eventListener;

    private VoiceRecognizer(Context context, RecogListener listener) {
        asr = EventManagerFactory.create(context, "asr");
        eventListener = (name, params, data, offset, length) -> {
            if (!"asr.partial".equals(name)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(params);
                // optString yields an empty string when result_type is absent, so such events,
                // like non-final ones, never reach the listener.
                if ("final_result".equals(json.optString("result_type"))) {
                    JSONArray results = json.getJSONArray("results_recognition");
                    String[] texts = new String[results.length()];
                    // Candidates keep their order, so texts[0] is the first entry of
                    // results_recognition.
                    for (int i = 0; i < texts.length; i++) {
                        texts[i] = results.getString(i);
                    }
                    listener.onAsrFinalResult(texts);
                }
            } catch (JSONException e) {
                // Unparsable params or a missing results array are only logged; the listener is
                // not called.
                e.printStackTrace();
            }
        };
        asr.registerListener(eventListener);
    }

    /**
     * Not a singleton: each call creates its own EventManager and registers its own callback.
     */
    public static VoiceRecognizer getInstance(Context context, RecogListener listener) {
        return new VoiceRecognizer(context, listener);
    }

    public void loadEngine(Map<String, Object> params) {
        asr.send("asr.kws.load.engine", new JSONObject(params).toString(), null, 0, 0);
    }

    public void start(Map<String, Object> params) {
        asr.send("asr.start", new JSONObject(params).toString(), null, 0, 0);
    }

    public void stop() {
        asr.send("asr.stop", "{}", null, 0, 0);
    }

    public void release() {
        asr.send("asr.cancel", "{}", null, 0, 0);
        asr.unregisterListener(eventListener);
    }
}
