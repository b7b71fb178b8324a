/*
 * Romanizes Chinese text to plain lower-case ASCII through one shared ICU transliterator.
 */
package util;

import android.icu.text.Transliterator;

public class PinyinHelper {
    private static Transliterator transliterator;

    /**
     * Lower-case pinyin without tones or spaces, e.g. "中心停车场" gives "zhongxintingchechang".
     */
    public static String getPinyin(String text) {
        // Created on first use and reused afterwards.
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        // Removes the spaces that transliteration puts between syllables.
        return transliterator.transliterate(text).replace(" ", "").toLowerCase();
    }
}
