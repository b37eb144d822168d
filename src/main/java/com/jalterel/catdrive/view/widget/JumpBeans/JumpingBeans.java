/*
 * Puts one JumpingBean span on each character of a range, and each span's own endlessly repeating
 * ValueAnimator moves that character's baseline. The builder clamps the range to the text, builds
 * the spans on a copy of the text and sets that copy back on the TextView. stopJumping cancels
 * every animator and strips the spans again. The holder and each span reach the TextView only
 * through weak references, and a span stops itself once the view is gone.
 */
package com.jalterel.catdrive.view.widget.JumpBeans;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Makes a range of a TextView's characters hop up and down, each one in turn when it is a wave,
 * like the dots of "Loading...". Built with with(textView).makeTextJump(start, end)...build();
 * stopJumping() ends the animation and puts the plain text back.
 */
public class JumpingBeans {
    /**
     * Fraction of half the font ascent used as the hop height; JumpingBean's constructor applies
     * it.
     */
    private static final float AMPLITUDE = 0.65f;

    private final JumpingBean[] mBeans;
    private final WeakReference<TextView> mTextView;

    private JumpingBeans(JumpingBean[] beans, TextView textView) {
        mBeans = beans;
        mTextView = new WeakReference<>(textView);
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    public void stopJumping() {
        for (JumpingBean bean : mBeans) {
            bean.teardown();
        }
        TextView textView = mTextView.get();
        // Skipped when the view is gone or its text holds no spans; the animators are cancelled
        // either way.
        if (textView != null && textView.getText() instanceof Spanned) {
            CharSequence text = textView.getText();
            SpannableStringBuilder sbb = new SpannableStringBuilder(text);
            // Only JumpingBean spans are removed from the copy; any other spans in the text stay.
            for (JumpingBean bean : sbb.getSpans(0, sbb.length(), JumpingBean.class)) {
                sbb.removeSpan(bean);
            }
            textView.setText(sbb);
        }
    }

    public static class Builder {
        private final TextView mTextView;
        private int mStart;
        private int mEnd;
        private boolean mWave;
        private int mLoopDuration = 1300;

        Builder(TextView textView) {
            mTextView = textView;
        }

        public Builder makeTextJump(int start, int end) {
            mStart = start;
            mEnd = end;
            return this;
        }

        public Builder setIsWave(boolean wave) {
            mWave = wave;
            return this;
        }

        public Builder setLoopDuration(int loopDuration) {
            mLoopDuration = loopDuration;
            return this;
        }

        public JumpingBeans build() {
            CharSequence text = mTextView.getText();
            // For "Loading..." (10 characters), makeTextJump(7, 20) is clamped to 7..10, giving
            // three beans; a start past the end collapses to an empty range with no beans.
            int end = Math.min(mEnd, text.length());
            int start = Math.max(0, Math.min(mStart, end));
            SpannableStringBuilder sbb = new SpannableStringBuilder(text);
            int count = end - start;
            JumpingBean[] beans = new JumpingBean[count];
            for (int i = 0; i < count; i++) {
                // In a wave the characters start one after another across a third of the loop.
                int delay = mWave && count > 0 ? mLoopDuration / 3 / count * i : 0;
                beans[i] = new JumpingBean(mTextView, mLoopDuration, delay);
                // Exclusive-exclusive, so text typed on either side of a character does not join
                // its span.
                sbb.setSpan(beans[i], start + i, start + i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The spans act only once they are in the displayed text, so the copy replaces the
            // view's text here.
            mTextView.setText(sbb);
            return new JumpingBeans(beans, mTextView);
        }
    }

    /**
     * One hopping character: shifts its baseline by the animated amount and redraws the text.
     */
    static class JumpingBean extends SuperscriptSpan implements ValueAnimator.AnimatorUpdateListener {
        private final WeakReference<TextView> mTextView;
        private final ValueAnimator mAnimator;
        private int mShift;

        JumpingBean(TextView textView, int loopDuration, int delay) {
            mTextView = new WeakReference<>(textView);
            // Ascent is negative, so height is negative, and a negative baseline shift lifts the
            // glyph: an ascent of -40 px gives -20 * 0.65 = -13 px.
            int height = (int) (textView.getPaint().ascent() / 2 * AMPLITUDE);
            // Values 0, height, 0, 0 over one loop: up and back down in the first two thirds, then
            // a rest for the last third, all linear.
            mAnimator = ValueAnimator.ofInt(0, height, 0, 0);
            mAnimator.setDuration(loopDuration);
            mAnimator.setStartDelay(delay);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(this);
            mAnimator.start();
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            // Adds the current animated shift in place of SuperscriptSpan's fixed one, for
            // measuring and for drawing alike.
            tp.baselineShift += mShift;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.baselineShift += mShift;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            TextView textView = mTextView.get();
            if (textView == null) {
                teardown();
                return;
            }
            // Only the view is invalidated; the span reads mShift when the text is next drawn.
            mShift = (int) animation.getAnimatedValue();
            textView.invalidate();
        }

        void teardown() {
            // Listeners are removed before the cancel so no further update reaches this span;
            // stopJumping calls this, and so does onAnimationUpdate once the view is gone.
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
        }
    }
}
