/* Stand-in for the Baidu speech recognition SDK (com.baidu.speech.EventListener): what a recognizer reports. */
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
