/*
 * Gives a button one of two preset looks, chosen by the nor_status attribute read once during
 * inflation. The one-argument constructor skips this, so a button built in code keeps
 * AppCompatButton's default look.
 */
package com.health.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.health.manage.R;

public class NorButton extends AppCompatButton {

    public NorButton(Context context) {
        super(context);
    }

    public NorButton(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context,attrs);
    }

    public NorButton(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init(context, attr);
    }

    private void init(Context context, AttributeSet attrs) {
        // The look is fixed here, so changing nor_status after inflation has no effect unless
        // background and text color are set again by hand.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NorButton);

        // true gives the green background with white text, false or absent gives the white one
        // with translucent dark text.
        boolean status = array.getBoolean(R.styleable.NorButton_nor_status, false);
        if(status){
            setBackgroundResource(R.drawable.btn_main_green_corn_8_half);
            setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            setBackgroundResource(R.drawable.btn_corn_white_btn_8dp);
            setTextColor(Color.parseColor("#A9282828"));
        }
    }
}
