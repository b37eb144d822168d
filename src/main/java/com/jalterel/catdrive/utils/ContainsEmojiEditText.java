/*
 * Strips emoji from everything typed or pasted into an EditText by installing an InputFilter in
 * every constructor. The filter walks the incoming text one code point at a time and rebuilds it
 * without any code point that isEmoji matches. setMaxLenghth swaps in a filter pair that keeps the
 * emoji filter and adds a length cap.
 */
package com.jalterel.catdrive.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 不能输入表情符号的输入框；输入里的表情符号会被去掉
 */
public class ContainsEmojiEditText extends EditText {

    /**
     * Returns null when nothing was removed and the stripped copy otherwise, so only text that
     * actually held emoji gets rebuilt. Example: source "a", U+1F600, "b" (four chars, since
     * U+1F600 takes two). At i=1 the emoji starts sb as "a", its two chars are skipped, and "b" is
     * appended, giving "ab".
     */
    private final InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder sb = null;
            int i = start;
            while (i < end) {
                // Reading whole code points with charCount means a surrogate pair is tested and
                // skipped as one unit, so half of a pair is never kept.
                int codePoint = Character.codePointAt(source, i);
                int count = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    if (sb == null) {
                        // The builder is created lazily, seeded with the clean text before the
                        // first emoji; every later kept code point is appended to it.
                        sb = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (sb != null) {
                    sb.append(source, i, i + count);
                }
                i += count;
            }
            // null keeps the input unchanged
            return sb == null ? null : sb.toString();
        }
    };

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the usual EditText look when the view
        // is inflated from XML or built in code.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Replaces any filters set earlier, for example a maxLength from XML, so the emoji filter
        // is the only one until setMaxLenghth is called.
        setFilters(new InputFilter[]{emojiFilter});
    }

    /**
     * 最多 maxLength 个字符，仍不能输入表情符号
     */
    public void setMaxLenghth(int maxLength) {
        // The emoji filter comes first, so the length cap counts the text after emoji are
        // stripped. Any later setFilters call elsewhere would drop the emoji filter.
        setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(maxLength)});
    }

    private static boolean isEmoji(int codePoint) {
        // A code point of 0x1F000 or above counts unless it lies in 0x20000–0x3FFFF. The other
        // listed ranges and the two single values count as well.
        return (codePoint >= 0x1F000 && (codePoint < 0x20000 || codePoint > 0x3FFFF))
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3;
    }
}
