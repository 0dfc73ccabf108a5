/*
 * Stacks an invisible EditText over a ShowCodeView: the EditText takes keyboard input and
 * ShowCodeView draws it as code boxes. Each text change is mirrored into ShowCodeView. Once the
 * length reaches mCount, the keyboard is hidden and the listener gets the text. A long press reads
 * the clipboard and, if the text fits, shrinks the EditText to 0x0 so touches reach ShowCodeView's
 * paste bubble. The ring callback then either sets the clipboard text or re-sets the current text.
 * Either way the next text change restores the EditText to full size.
 */
package com.health.widget.inputCode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.health.manage.R;
import com.utils.MethodUtils;

/**
 *  VerifyInputCodeView 验证码输入 控件
 */

public class VerifyInputCodeView extends FrameLayout implements ShowCodeView.OnClickPasteLisener {

    //数字类型
    static final String TYPE_NUMBER = "number";
    //text 类型
    static final String TYPE_TEXT = "text";
    //password 类型
    static final String TYPE_PASSWORD = "password";
    //phone number 类型
    static final String TYPE_PHONE = "phone";
    //输入框边框 类型 line
    static final String TYPE_BOX_BG_LINE = "line";
    //输入框边框 类型 range
    static final String TYPE_BOX_BG_RANGE = "range";
    //输入框数
    private int mCount;
    //输入框 颜色
    private final int mColor;
    //输入框 字体大小
    private final float mTextSize;
    // 边框间距
    private final int mBoxMargin;
    //输入框 输入类型
    private String mInputType;
    //输入框 边框样式
    private String mBoxBgType;

    private ShowCodeView mShowCodeView;
    //editView 需求在 showCodeView的上面
    private EditText mEditText;

    public VerifyInputCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyInputCodeView);
        // Defaults: 4 boxes, #333333, a 15 px margin and 35 px text.
        mCount = typedArray.getInt(R.styleable.VerifyInputCodeView_icv_count, 4);
        mColor = typedArray.getColor(R.styleable.VerifyInputCodeView_icv_color, Color.parseColor("#333333"));
        mBoxMargin = typedArray.getDimensionPixelSize(R.styleable.VerifyInputCodeView_icv_box_margin, 15);
        // Left null when unset, which selects the plain text input type and rounded boxes.
        mInputType = typedArray.getString(R.styleable.VerifyInputCodeView_icv_input_type);
        mBoxBgType = typedArray.getString(R.styleable.VerifyInputCodeView_icv_box_bg_type);
        mTextSize = typedArray.getDimension(R.styleable.VerifyInputCodeView_icv_text_size, 35);
        typedArray.recycle();
        initView(context);
    }

    //初始化展示View
    private void initView(Context context) {
        mShowCodeView = new ShowCodeView(context, mCount, mTextSize, mColor, mBoxBgType, mBoxMargin);
        mShowCodeView.setOnClickPasteLisener(this);

        mEditText = new EditText(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mShowCodeView.setLayoutParams(layoutParams);
        mEditText.setLayoutParams(layoutParams);
        mEditText.setGravity(Gravity.START | Gravity.BOTTOM);
        // Caps input at 6 characters whatever mCount is. Completion checks length >= mCount.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // A transparent background, transparent text, a hidden cursor and zero text size keep the
        // EditText unseen, so only ShowCodeView's drawing shows.
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setTextSize(0);
        mEditText.setOnLongClickListener(longClickListener);
        mEditText.setOnClickListener(v -> show()); //光标隐藏的时候再次点击显示
        if (TYPE_NUMBER.equals(mInputType)) { //数字
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (TYPE_PASSWORD.equals(mInputType)) { //密码
            mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (TYPE_TEXT.equals(mInputType)) { //文字
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (TYPE_PHONE.equals(mInputType)) {
            mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);//默认输入文本
        }
        mEditText.setEms(6);
        mEditText.addTextChangedListener(textWatcher);
        addView(mShowCodeView);
        // Being added last, the EditText is above ShowCodeView until a long press shrinks it.
        addView(mEditText);

    }

    public EditText getmEditText() {
        return mEditText;
    }

    //用户有没有点过了粘贴的文字
    private boolean havedPaste = false;

    /**
     * Accepts clipboard text only if it is non-empty and no longer than mCount. With 4 boxes,
     * "12345" is ignored. Returning true consumes the long press.
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null && cm.getText() != null) {
                mPasteStr = cm.getText().toString();
                if (!TextUtils.isEmpty(mPasteStr) && mPasteStr.length() <= mCount) {
                    // A 0x0 size takes the EditText out of the touch path, so taps land on
                    // ShowCodeView's bubble.
                    LayoutParams layoutParams = new LayoutParams(0, 0);
                    mEditText.setLayoutParams(layoutParams);
                    //show 复制
                    mShowCodeView.showPaste(getContext().getResources().getString(android.R.string.paste));
                    // Tells the next text change to restore the EditText's full size.
                    havedPaste = true;
                }
            }
            return true;
        }
    };
    //软键盘是否显示
    private boolean visible = false;
    private void hid() {
        visible = false;
        // Dropping focusability clears the focus. showSoft sets it back.
        mEditText.setFocusable(false);
        MethodUtils.hideSoft(getContext(), mEditText);
    }

    private void show(){
        // Stays true until hid() runs, so repeated clicks do not re-request the keyboard.
        if(!visible){
            visible = true;
            showSoft();
        }
    }
    //复制的文本
    private String mPasteStr;
    //取消粘贴时重设文本
    private boolean cancelPaste = false;
    @Override
    public void ring(boolean isPaste) {
        if (isPaste) {  //粘贴
            // setText fires the TextWatcher, which mirrors the text and may complete.
            mEditText.setText(mPasteStr);
        } else { //取消
            cancelPaste = true;
            // Re-setting the same text still fires onTextChanged, so the EditText regains its
            // size. cancelPaste blocks a second completion for text that is already full.
            mEditText.setText(mEditText.getText().toString());
            cancelPaste = false;
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();
            mShowCodeView.setText(text);
            // Keeps the caret at the end so new characters append.
            mEditText.setSelection(text.length());

            if (havedPaste) {
                havedPaste = false;
                // -1 is MATCH_PARENT in both directions.
                LayoutParams layoutParams = new LayoutParams(-1, -1);
                mEditText.setLayoutParams(layoutParams);
            }
            // Completion fires whenever the length reaches mCount and a listener is set, after
            // hiding the keyboard, except when a cancelled paste re-sets the same text.
            // Without a listener the keyboard stays up.
            if (!cancelPaste && text.length() >= mCount && listener != null) {
                hid();
                listener.onComplete(text);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Restores the focusability removed by hid() and takes focus before asking for the keyboard.
     */
    public void showSoft() {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        MethodUtils.delayShowSoft(mEditText);
    }

    private Listener listener;

    /**
     * Replaces any earlier listener. Passing null turns off completion.
     */
    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onComplete(String code);
    }


}
