/*
 * Checks the two NumberUtils formatters: subZeroAndDot strips trailing zeros and then a bare dot,
 * and turns empty or null into "0"; toDecimal groups thousands with commas and gives "0" for zero
 * and for unparsable text.
 */
package com.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The amounts of the income, withdrawal and integral lists are shown through these rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NumberUtilsTest {

    @Test
    public void trimsTrailingZerosAndDotOnlyAfterADecimalPoint() {
        NumberUtils utils = NumberUtils.getInstance();
        assertEquals("1.5", utils.subZeroAndDot("1.500000"));
        assertEquals("2", utils.subZeroAndDot("2.000000"));
        // There is no decimal point, so the zeros of 100 are kept.
        assertEquals("100", utils.subZeroAndDot("100"));
        assertEquals("0", utils.subZeroAndDot(""));
        assertEquals("0", utils.subZeroAndDot(null));
    }

    @Test
    public void toDecimalGroupsThousandsAndTreatsZeroAndJunkAsZero() {
        // A NumberUtils<Object> accepts a double and a String alike, and both give the same
        // grouping.
        NumberUtils<Object> utils = NumberUtils.getInstance();
        assertEquals("1,234.5", utils.toDecimal(1234.5));
        assertEquals("1,234.5", utils.toDecimal("1234.5"));
        assertEquals("0", utils.toDecimal("0.0"));
        assertEquals("0", utils.toDecimal("abc"));
    }
}
