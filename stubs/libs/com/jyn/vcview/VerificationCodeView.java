// Stand-in for com.jyn.vcview.VerificationCodeView, written from how this app uses it: a row of boxes
// (default 6) for a numeric code, fed by one EditText lying transparent over the row. Each change is
// reported to OnCodeFinishListener.onTextChange, and onComplete follows when every box is filled.
package com.jyn.vcview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerificationCodeView extends FrameLayout {

    private static final int DEFAULT_COUNT = 6;

    private final TextView[] mBoxes;
    private final EditText mEditText;
    private OnCodeFinishListener mListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // In this stub the row always has six boxes and attrs is never read, unlike the library,
        // which sets the box count and the box look from XML attributes.
        mBoxes = new TextView[DEFAULT_COUNT];
        for (int i = 0; i < DEFAULT_COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setStroke(Math.max(1, (int) density), Color.GRAY);
            background.setCornerRadius(4 * density);
            box.setBackground(background);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            lp.leftMargin = lp.rightMargin = (int) (4 * density);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(DEFAULT_COUNT)});
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setLongClickable(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void onCodeChanged(String code) {
        for (int i = 0; i < mBoxes.length; i++) {
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (mListener != null) {
            mListener.onTextChange(this, code);
            if (code.length() == mBoxes.length) {
                mListener.onComplete(this, code);
            }
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }

    /**
     * Clears every box and focuses the input; returns the EditText that takes the typing (to show
     * the keyboard on).
     */
    public EditText reSetCode() {
        mEditText.setText("");
        mEditText.requestFocus();
        return mEditText;
    }

    public interface OnCodeFinishListener {
        /**
         * The code typed so far (also after each deletion).
         */
        void onTextChange(View view, String content);

        /**
         * Every box is filled; content is the whole code.
         */
        void onComplete(View view, String content);
    }
}
