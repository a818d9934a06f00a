package com.mimerel.dinggovern.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for amounts: digits and one point, at most two digits after the point. A point
 * typed first becomes "0.".
 */
public class MoneyValueFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder accepted = new StringBuilder();
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        boolean hasPoint = (before + after).contains(".");
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9') {
                accepted.append(c);
            } else if (c == '.' && !hasPoint) {
                hasPoint = true;
                if (before.length() == 0 && accepted.length() == 0) {
                    accepted.append('0');
                }
                accepted.append(c);
            }
        }
        String result = before + accepted + after;
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > DECIMAL_DIGITS) {
            if (point >= dstart + accepted.length()) {
                // The point lies after the insertion, so the decimals do not grow.
                return accepted;
            }
            if (point >= dstart) {
                // A point typed here would leave too many decimals behind it.
                return "";
            }
            // Too many decimals: keep only what fits before the limit.
            int room = DECIMAL_DIGITS - (result.length() - point - 1 - accepted.length());
            return room > 0 ? accepted.subSequence(0, room) : "";
        }
        if (accepted.toString().equals(source.subSequence(start, end).toString())) {
            return null;
        }
        return accepted;
    }
}
