/*
 * Keeps one lazily created SpeechManager in a static field behind a synchronized getInstance;
 * speak and stop forward to the synthesizer that was fetched when that manager was built.
 */
package speech;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;

/**
 * One speech engine for the app; release() ends it, and the next getInstance makes a new one.
 */
public class SpeechManager {
    private static SpeechManager instance;

    private final SpeechSynthesizer synthesizer = SpeechSynthesizer.getInstance();

    public static synchronized SpeechManager getInstance(Context context, TtsConfig config) {
        if (instance == null) {
            instance = new SpeechManager();
        }
        return instance;
    }

    /**
     * Returns the engine's code, 0 when the text was accepted.
     */
    public int speak(String text, SpeechSynthesizerListener listener) {
        synthesizer.setSpeechSynthesizerListener(listener);
        return synthesizer.speak(text);
    }

    public void stop() {
        synthesizer.stop();
    }

    public void release() {
        synthesizer.release();
        // Clearing the field after release means the next getInstance builds a new manager, which
        // calls SpeechSynthesizer.getInstance again.
        instance = null;
    }
}
