package com.mimerel.dinggovern.utils;

import java.nio.charset.Charset;

/**
 * First pinyin letter of a name, for the letter index of the community list.
 */
public class PinyinUtils {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * GB2312 level-1 characters are laid out in pinyin order; each letter starts at the code
     * below (high byte * 256 + low byte). i, u and v start no syllable.
     */
    private static final int[] LETTER_START = {
            45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062, 49324, 49896,
            50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481
    };
    private static final char[] LETTERS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'
    };
    private static final int LEVEL1_LAST = 55289;

    /**
     * Lower-case first letter of the first character: an ASCII letter as it is, a GB2312
     * level-1 Chinese character by its pinyin. Anything else, or an empty name, gives "#".
     */
    public static String getPinyinFirstLetter(String name) {
        if (name == null || name.trim().length() == 0) {
            return "#";
        }
        char c = name.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toLowerCase(c));
        }
        if (c < 0x80) {
            return "#";
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return "#";
        }
        int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
        if (code < LETTER_START[0] || code > LEVEL1_LAST) {
            return "#";
        }
        for (int i = LETTER_START.length - 1; i >= 0; i--) {
            if (code >= LETTER_START[i]) {
                return String.valueOf(LETTERS[i]);
            }
        }
        return "#";
    }
}
