/*
 * Builds SpannableStrings that colour or underline the first occurrence of a substring in a text.
 * An empty text or an empty target gives null. A target that is not found gives the plain text
 * with no span. The static start and end fields are overwritten on every call and afterwards hold
 * the range of the last match.
 */
package com.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

/**
 * 功能描述:改变部分文本颜色的方法
 */
public class SpanStringUtils {
    public static int start, end;

    public static SpannableString getHightLightText(int hightColor, String text, String hightText) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (TextUtils.isEmpty(hightText)) {
            return null;
        }
        // A missing hightText gives -1, and the text is returned without a span.
        // end is capped at text.length().
        start = text.indexOf(hightText);
        if (start < 0) {
            return new SpannableString(text);
        }
        // Example: text "abcde" and hightText "cd" give start 2 and end 4, so "cd" is coloured.
        end = start + hightText.length();
        // After the check above, start is never negative and the match lies inside text, so these
        // clamps leave both values unchanged.
        start = start > 0 ? start : 0;
        end = end < text.length() ? end : text.length();
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(hightColor);
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same matching and clamping as getHightLightText, with an UnderlineSpan in place of a colour
     * span.
     */
    public static SpannableString getUnderline(String text, String span) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (TextUtils.isEmpty(span)) {
            return null;
        }
        start = text.indexOf(span);
        if (start < 0) {
            return new SpannableString(text);
        }
        end = start + span.length();
        start = start > 0 ? start : 0;
        end = end < text.length() ? end : text.length();
        SpannableString spannableString = new SpannableString(text);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Passing the text as its own target underlines all of it, from 0 to text.length().
     */
    public static SpannableString getUnderline(String text) {
        return getUnderline(text, text);
    }

}
