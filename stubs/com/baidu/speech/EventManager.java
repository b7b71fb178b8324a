/* Stand-in for the Baidu speech recognition SDK (com.baidu.speech.EventManager): the microphone is a device, so this
   recognizer hears only what a test hands it in `heard`. On "asr.start" it reports that text, if any, on the main
   looper as one final "asr.partial" result ({"results_recognition":[text],"result_type":"final_result"}) and
   forgets it; with nothing heard it reports nothing. Other commands change nothing. */
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EventManager {
    public static String heard;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();

    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
        // No asr.ready, asr.begin or asr.finish event surrounds the result here, unlike the real
        // recognizer, so code waiting for asr.finish never hears it.
        if (!"asr.start".equals(name) || heard == null) {
            return;
        }
        String result = "{\"results_recognition\":[" + JSONObject.quote(heard) + "],\"result_type\":\"final_result\"}";
        heard = null;
        handler.post(() -> {
            for (EventListener listener : new ArrayList<>(listeners)) {
                listener.onEvent("asr.partial", result, null, 0, 0);
            }
        });
    }
}
