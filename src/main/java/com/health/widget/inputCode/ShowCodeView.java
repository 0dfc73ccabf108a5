/*
 * Draws a row of mCount code boxes, the characters entered so far, a blinking cursor and an
 * optional paste bubble, all on one canvas. VerifyInputCodeView feeds it text through setText and
 * a paste label through showPaste, and listens through OnClickPasteLisener. Box width and the top
 * gap are computed in onSizeChanged, so they stay 0 until the view has been laid out. Touches
 * matter only while a paste label is shown: a tap shorter than CLICK_TIME that starts and stays
 * inside the bubble reports ring(true). Any other short tap clears the label and reports
 * ring(false).
 */
package com.health.widget.inputCode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class ShowCodeView extends View {

    //输入框数量
    private final int mCount;
    //输入框文本 大小
    private final float mTextSize;
    private final int mBoxMargin; //框之间的间隔
    private int mTextColor;
    private String mTypeBoxBg;
    private String mPaste; //复制文字
    /**
     * Bounds of the paste bubble, rebuilt on each draw while a label is shown. It is null until
     * the first such draw, so hit tests fail before then.
     */
    private RectF mPasteRectf;
    /**
     * Set on ACTION_DOWN when the touch starts inside the bubble and cleared once a move leaves
     * it. A tap pastes only if this is still true at ACTION_UP.
     */
    private boolean isPasteState; //是否是粘贴状态
    private int mBoxWidth;//框的宽度
    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * Gap above and below the square boxes: (height - boxWidth) / 2.
     */
    private int mHeightStartPoint;// 框顶部的起始位置
    private String mText = ""; //显示的 text文本
    private Paint mTextPaint; //印刷画笔
    private Paint mPaint; //用与光标变化等 使用
    private boolean isShowCursor = true; //是不是显示光标
    private Handler mHandler = new Handler();
    /**
     * Flips the cursor and posts itself again every CURSOR_SHAPE_TIME (500 ms), so the cursor
     * keeps blinking while the view is attached.
     */
    private Runnable mRefreshCursor = new Runnable() { //设置光标的显示以及隐藏
        @Override
        public void run() {
            isShowCursor = !isShowCursor;
            postInvalidate();
            mHandler.postDelayed(mRefreshCursor, CURSOR_SHAPE_TIME);
        }
    };
    /**
     * Blink period in milliseconds.
     */
    private static final int CURSOR_SHAPE_TIME = 500;
    /**
     * A down/up pair shorter than this many milliseconds counts as a tap.
     */
    private static final int CLICK_TIME = 300;
    private long mDownTime;
    private OnClickPasteLisener mOnClickPasteLisener;

    public ShowCodeView(Context context, int count, float textSize, int textColor, String typeBoxBg, int boxMargin) {
        super(context);
        this.mCount = count;
        this.mTextSize = textSize;
        this.mTextColor = textColor;
        // A null or empty style falls back to rounded boxes.
        this.mTypeBoxBg = TextUtils.isEmpty(typeBoxBg) ? VerifyInputCodeView.TYPE_BOX_BG_RANGE : typeBoxBg;
        this.mBoxMargin = boxMargin;
        init(context);
    }

    private void init(Context context) {
        mHandler.postDelayed(mRefreshCursor, CURSOR_SHAPE_TIME);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStrokeWidth(3);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(3);
        mPaint.setTextSize(px2sp(context, 13));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single blink chain. init already posted one, and without this
        // each attach would add another, so the cursor would toggle more than once per period.
        mHandler.removeCallbacks(mRefreshCursor);
        mHandler.postDelayed(mRefreshCursor, CURSOR_SHAPE_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable so it does not keep running after detach.
        mHandler.removeCallbacks(mRefreshCursor);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getWidth();
        mHeight = getHeight();
        // Example: width 300, 4 boxes, margin 15 gives (300 - 45) / 4 = 63 (integer division). A
        // height of 100 then gives a top gap of (100 - 63) / 2 = 18.
        mBoxWidth = (mWidth - (mCount - 1) * mBoxMargin) / mCount;
        mHeightStartPoint = (mHeight - mBoxWidth) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order sets the stacking: boxes, text, cursor, and the paste bubble on top.
        drawBoxBg(canvas);
        drawText(canvas);
        drawCursor(canvas);
        drawPaste(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                actionDown(x, y);
                break;
            case MotionEvent.ACTION_UP:
                actionUp(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                actionMove(x, y);
                break;
        }
        // Always consuming the event keeps MOVE and UP arriving after a DOWN.
        return true;
    }

    private void actionUp(float x, float y) {
        if(TextUtils.isEmpty(mPaste))return;
        // Measured from the last ACTION_DOWN; longer presses are ignored.
        if (System.currentTimeMillis() - mDownTime < CLICK_TIME) {
            if (isPasteState && isPasteRing(x, y)) {
                if (mOnClickPasteLisener != null) mOnClickPasteLisener.ring(true);
            } else {
                mPaste = "";
                if (mOnClickPasteLisener != null) mOnClickPasteLisener.ring(false);
            }

        }
    }

    private void actionMove(float x, float y) {
        if(TextUtils.isEmpty(mPaste))return;
        // Once the finger leaves the bubble, the tap cannot paste even if it comes back inside.
        if (isPasteState && !isPasteRing(x, y)) isPasteState = false;
    }

    private void actionDown(float x, float y) {
        if(TextUtils.isEmpty(mPaste))return;
        mDownTime = System.currentTimeMillis();
        isPasteState = isPasteRing(x, y);
    }

    /**
     * Edges count as inside.
     */
    private boolean isPasteRing(float x, float y) {
        if (mPasteRectf == null) return false;
        return (mPasteRectf.left <= x && mPasteRectf.right >= x)
                && (mPasteRectf.top <= y && mPasteRectf.bottom >= y);
    }

    private void drawPaste(Canvas canvas) {
        if(TextUtils.isEmpty(mPaste))return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        Rect rect = new Rect();
        mPaint.getTextBounds(mPaste, 0, mPaste.length(), rect);
        mPasteRectf = new RectF();
        // The bubble sits over the next empty box. With 2 characters, a box width of 63 and a
        // margin of 15, left is 156 and right is 219.
        mPasteRectf.left = mText.length() * (mBoxWidth + mBoxMargin);
        mPasteRectf.right = mPasteRectf.left + mBoxWidth;
        mPasteRectf.top = 5;
        // The top is fixed at 5 px. The bottom is twice the top gap plus the label's text height.
        mPasteRectf.bottom = (mHeightStartPoint * 2) + rect.height();
        //设置View的Layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPaint.setShadowLayer(10, 2, 2, Color.GRAY);
        canvas.drawRoundRect(mPasteRectf, rect.height(), rect.height(), mPaint);
        // The shadow is cleared because mPaint is shared with the cursor and the boxes.
        mPaint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        // Centres the label horizontally in the bubble. Its baseline sits one top gap above the
        // bubble bottom.
        float widthStart = (float) (mText.length() * (mBoxWidth + mBoxMargin) + (mBoxWidth - rect.width()) / 2);
        float heightStart = (float) (mPasteRectf.bottom - mHeightStartPoint);
        mPaint.setColor(Color.BLACK);
        canvas.drawText(mPaste, widthStart, heightStart, mPaint);
    }

    private void drawCursor(Canvas canvas) {
        if (isShowCursor) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTextColor);
            int i = mText.length();
            // When every box is filled there is no next box, so the cursor goes just right of the
            // last character.
            if (i == mCount) {
                Rect rect1 = new Rect();
                String s1 = mText.substring(mCount - 1, i);
                mTextPaint.getTextBounds(s1, 0, s1.length(), rect1);
                // Box start, plus the glyph's left padding, plus the glyph width gives the glyph's
                // right edge.
                float positionX = (float) ((mCount - 1) * (mBoxWidth + mBoxMargin) + (mBoxWidth - rect1.width()) / 2 + rect1.width());
                // The line runs from 10 px inside the box bottom to 10 px inside its top.
                canvas.drawLine(positionX, mHeight - mHeightStartPoint - 10, positionX, mHeightStartPoint + 10, mPaint);
            } else {
                // Otherwise the cursor goes at the centre of the next empty box, shifted 2.5 px
                // left. Example: i = 1, box 63, margin 15 gives 78 + 31 - 2.5 = 106.5.
                float positionX = (float) (i * (mBoxWidth + mBoxMargin) + (mBoxWidth / 2) - 2.5);
                canvas.drawLine(positionX, mHeight - mHeightStartPoint - 10, positionX, mHeightStartPoint + 10, mPaint);
            }
        }
    }

    private void drawText(Canvas canvas) {
        // Each character is measured on its own so that it is centred in its box.
        for (int i = 0; i < mText.length(); i++) {
            Rect rect = new Rect();
            String s = mText.substring(i, i + 1);
            mTextPaint.getTextBounds(s, 0, s.length(), rect);
            float widthStart = (float) ((mBoxWidth + mBoxMargin) * i + (mBoxWidth - rect.width()) / 2);
            // The baseline is raised from the box bottom by half the spare height, (boxWidth -
            // glyphHeight) / 2, which roughly centres the glyph vertically.
            float heightStart = mHeight - mHeightStartPoint - (mBoxWidth - rect.height()) / 2;
            canvas.drawText(s, widthStart, heightStart, mTextPaint);
        }
    }

    private void drawBoxBg(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mTextColor);
        for (int i = 0; i < mCount; i++) {
            RectF rectF = new RectF();
            rectF.left = (mBoxWidth + mBoxMargin) * i;
            rectF.right = rectF.left + mBoxWidth;
            rectF.top = mHeightStartPoint;
            rectF.bottom = mHeight - mHeightStartPoint;
            // "range" draws a rounded outline with radius 5. Any other style draws only a bottom
            // underline.
            if (mTypeBoxBg.equals(VerifyInputCodeView.TYPE_BOX_BG_RANGE)) {
                canvas.drawRoundRect(rectF, 5, 5, mPaint);
            } else {
                canvas.drawLine(rectF.left, rectF.bottom, rectF.right, rectF.bottom, mPaint);
            }
        }
    }

    /**
     * Treats pxValue as an sp amount and returns its pixel size, truncated to int. It sizes the 13
     * sp paste label.
     */
    public static int px2sp(Context context, float pxValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pxValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Called from VerifyInputCodeView's TextWatcher on each edit. postInvalidate schedules the
     * redraw.
     */
    void setText(String text) {
        if(mText.equals(text))return;  //文本未变化则不刷新
        mPaste = ""; //清除粘贴提示
        mText = text;
        postInvalidate();
    }

    /**
     * Touch handling switches on only while this label is non-empty.
     */
    void showPaste(String paste) {
        mPaste = paste;
        postInvalidate();
    }

    void setOnClickPasteLisener(OnClickPasteLisener lisener) {
        this.mOnClickPasteLisener = lisener;
    }

    /**
     * true when the bubble is tapped, false for any other short tap while a label is shown.
     */
    interface OnClickPasteLisener {
        void ring(boolean isPaste);
    }

}
