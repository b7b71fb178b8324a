/* Stand-in for the Baidu TTS SDK (com.baidu.tts.client.SpeechError): a failed speech (never, here). */
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;
}
