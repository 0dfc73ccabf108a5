/*
 * Lets the user tap points on an image and reports them once a set number has been placed. Each
 * ACTION_DOWN is clamped so a marker circle fits inside the view. putData then removes an existing
 * marker lying within two outer radii of the tap, or appends a new one. Because entries are
 * appended, the map's order is tap order. onDraw paints each marker as a white ring around a blue
 * disc, labelled with its 1-based position. When the count reaches total it calls clickDone, once
 * until a removal or removeAllData drops the count again. setListener sets both the callback and
 * total, which defaults to 4.
 */
package com.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.utils.DisplayUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class SortClickView extends AppCompatImageView {
        /**
         * num is the next map key and is never reset, so keys keep growing; the drawn labels come
         * from position, not from the key.
         */
        int total = 4, clickSize = 0,num = 1;
        Context context;
        /**
         * Stays null until the first tap or the first removeAllData call.
         */
        LinkedHashMap<Integer,MyPoint> mHashMap;
        Paint mPaint;
        //内切小圆半径
        int inCircle, outCircle;
        int txtXMove,txtYMove;
        private ClickLengthListener listener;
        /**
         * Stops onDraw, which may run many times, from repeating clickDone for the same full set.
         */
        private boolean doneNotified = false;

        public SortClickView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            initView(context);
        }

        public SortClickView(Context context) {
            super(context);
            initView(context);
        }

        public SortClickView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }
        private void initView(Context context){
            this.context = context;
            mPaint = new Paint();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mHashMap!=null&&mHashMap.entrySet().size()>0){
                int start_pos = 1;
                for (Map.Entry<Integer, MyPoint> entry : mHashMap.entrySet()) {
                    float cx = entry.getValue().x;
                    float cy = entry.getValue().y;
                    mPaint.setAntiAlias(true);
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(cx, cy, outCircle, mPaint);
                    mPaint.setColor(Color.BLUE);
                    canvas.drawCircle(cx, cy, inCircle, mPaint);
                    mPaint.setColor(Color.WHITE);
                    //设置文字大小
                    mPaint.setTextSize(30);
                    //设置画笔加粗
                    mPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // Only one character of the position string is drawn, moved left and down by
                    // the text offsets so it sits near the circle's center.
                    canvas.drawText(start_pos+"",0,1,cx-txtXMove,cy+txtYMove,mPaint);
                    start_pos++;
                }
                // Reaching total fires clickDone from the draw pass, once until the map drops
                // below total again.
                if (mHashMap.entrySet().size()>=total){
                    if (listener!=null&&!doneNotified){
                        doneNotified = true;
                        listener.clickDone(mHashMap);
                    }
                }
            }
        }

        /**
         * Sizes are converted from dp lazily on the first tap and cached, since a zero check skips
         * values already set.
         */
        private void initData(){
            if (outCircle==0){
                outCircle = DisplayUtil.dip2px(context,14) ;
            }
            if (inCircle==0){
                inCircle = DisplayUtil.dip2px(context,13);
            }
            if (txtXMove==0){
                txtXMove = DisplayUtil.dip2px(context,4);
            }
            if (txtYMove==0){
                txtYMove = DisplayUtil.dip2px(context,5);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN is handled, so a tap adds or removes one marker no matter how the
            // finger moves afterward.
            if (event.getAction()==MotionEvent.ACTION_DOWN){
                initData();
                if (mHashMap==null){
                    mHashMap = new LinkedHashMap<>();
                }
                float currentX = event.getX();
                float currentY = event.getY();
                // Clamping keeps the whole circle inside the view. With outCircle 42 and width
                // 600, x=10 becomes 42 and x=590 becomes 558.
                if (currentX-outCircle<0) {
                    currentX = outCircle;

                } else if (this.getWidth()-currentX<outCircle){
                    currentX = this.getWidth()-outCircle;
                }
                if (currentY-outCircle<0) {
                    currentY = outCircle;
                } else if (this.getHeight()-currentY<outCircle){
                    currentY = this.getHeight()-outCircle;
                }
                putData(currentX,currentY);
            }

            return super.onTouchEvent(event);
        }



        /**
         * A tap within 2 * outCircle of a marker toggles it off instead of adding a point. With
         * outCircle 42, a tap 80px from a marker removes it.
         */
        private void putData(float currentX,float currentY){
            boolean needRemove = false;
            for (Map.Entry<Integer, MyPoint> entry : mHashMap.entrySet()) {
                double distance = getDistance(entry.getValue().x,entry.getValue().y, currentX, currentY);
                if (distance<=outCircle*2){
                    // Leaving the loop right after removing avoids iterating a map that was just
                    // changed.
                    mHashMap.remove(entry.getKey());
                    needRemove = true;
                    break;
                }
            }
            clickSize = mHashMap.entrySet().size();
            // Once total markers exist, taps away from every marker are ignored, and no redraw is
            // requested.
            if (clickSize>=total) {
                return;
            }
            // The count is now below total, so the next time it fills up, clickDone may fire
            // again.
            doneNotified = false;
            if (!needRemove){
                mHashMap.put(num++, new MyPoint(currentX,currentY));
            }

            // The redraw runs onDraw, which is where clickDone is actually triggered.
            invalidate();
        }

        public double getDistance(double x1,double y1, double x2, double y2) {
            return Math.sqrt(Math.pow(Math.abs(x2 - x1), 2) + Math.pow(Math.abs(y2 - y1), 2));
        }
        public LinkedHashMap<Integer,MyPoint> getClickData(){
            // Returns the live map, which may be null before any tap.
            return mHashMap;
        }

        /**
         * A fresh empty map and a cleared flag let a new round of taps fire clickDone again.
         */
        public void removeAllData(){
            mHashMap = new LinkedHashMap<>();
            doneNotified = false;
            invalidate();
        }


        public ClickLengthListener getListener() {
            return listener;
        }

        /**
         * clickLength becomes the required marker count checked in putData and onDraw.
         */
        public void setListener(ClickLengthListener listener,int clickLength) {
            this.listener = listener;
            this.total = clickLength;
        }

        /**
         * A plain class with an empty clickDone, so a user overrides only what it needs.
         */
        public static class  ClickLengthListener{
        public void clickDone(LinkedHashMap<Integer,MyPoint>data){

        }

    }
    /**
     * An inner class, so each point is created through a SortClickView instance, as putData does.
     */
    public class MyPoint {


        public float x,y;
        public MyPoint(float x,float y){
            this.x = x;
            this.y = y;
        }
    }
}
