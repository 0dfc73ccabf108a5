/*
 * Integer location-state constants; the State annotation limits annotated ints to these three,
 * checked only in source.
 */
package com.health.view.city;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {
    public static final int LOCATING = 0x7b; //定位中
    public static final int SUCCESS = 0x84;  //定位成功
    public static final int FAILURE = 0x141; //定位失败

    @IntDef({LOCATING, SUCCESS, FAILURE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}
}
