/*
 * Holds no settings; getDefault returns a new, empty instance on each call.
 */
package speech;

/**
 * The speech settings SpeechManager is made with; the default one speaks with the engine's own voice.
 */
public class TtsConfig {
    public static TtsConfig getDefault() {
        return new TtsConfig();
    }
}
