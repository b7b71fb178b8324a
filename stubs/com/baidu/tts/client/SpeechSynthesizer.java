/* Stand-in for the Baidu TTS SDK (com.baidu.tts.client.SpeechSynthesizer): the speaker is a device, so a text is
   "spoken" at once and silently: its listener hears start, finish and progress on the main looper, after the call,
   as from the real engine. stop() drops what has not been reported yet. */
package com.baidu.tts.client;

import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechSynthesizerListener listener;
    private int utterances;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int speak(String text) {
        SpeechSynthesizerListener l = listener;
        String id = String.valueOf(utterances++);
        // onSynthesizeDataArrived is never called here, unlike the real engine, which hands over
        // audio between synthesize start and finish.
        handler.post(() -> {
            l.onSynthesizeStart(id);
            l.onSynthesizeFinish(id);
            l.onSpeechStart(id);
            l.onSpeechProgressChanged(id, text.length());
            l.onSpeechFinish(id);
        });
        return 0;
    }

    public int stop() {
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public void release() {
        stop();
        instance = null;
    }
}
