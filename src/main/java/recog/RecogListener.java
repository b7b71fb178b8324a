/*
 * Callback that VoiceRecognizer calls with every candidate string of a final result.
 */
package recog;

/**
 * Receives what the speech recognizer heard.
 */
public interface RecogListener {
    void onAsrFinalResult(String[] results);
}
