/*
 * Checks the amount helpers on plain values: cents shown as yuan, large numbers cut to two
 * decimals under a unit, BigDecimal scaling and division, and the star mask for password fields.
 */
package com.torvator.user.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The amount rules that the wallet, points and payment screens show their numbers with. */
@RunWith(RobolectricTestRunner.class)
public class AmountRulesTest {

    @Test
    public void centsAreShownWithTwoDecimals() {
        // 12345 cents / 100 gives 123.45; empty text and null both fall back to 0.0.
        assertEquals("123.45", AmountUtils.getAmountFormat("12345"));
        assertEquals("0.0", AmountUtils.getAmountFormat(""));
        assertEquals("0.0", AmountUtils.getAmountFormat((Double) null));
    }

    @Test
    public void largeAmountsTakeAUnitAndAreCutNotRounded() {
        assertEquals("250.00K", AmountUtils.getAmountEnglish(250000d));
        // 1999999 / 1,000,000 = 1.999999, which is cut to 1.99 and not rounded up to 2.00.
        assertEquals("1.99M", AmountUtils.getAmountEnglish(1999999d));
        assertEquals("12.34", AmountUtils.getAmountEnglish(12.3456));
        assertEquals("99999", AmountUtils.getAmountEnglish2(99999.9));
        // 150000 / 10000 = 15, written with the 万 unit and two decimals.
        assertEquals("15.00万", AmountUtils.getAmountChina(150000d));
        assertEquals("0.50", AmountUtils.getMoney(0.5));
    }

    @Test
    public void decimalsScaleDownTruncateAndDivideUp() {
        // 12345 at scale 2 is 123.45; cut to one decimal it becomes 123.4.
        assertEquals(new BigDecimal("123.4"), BigDecimalUtil.long2BigDecimal(12345, 2, 1));
        assertEquals(123, BigDecimalUtil.bigDecimal2Long(new BigDecimal("1.239"), 2));
        // 10 / 3 = 3.333…, rounded up to 3.34.
        assertEquals(new BigDecimal("3.34"), BigDecimalUtil.div(BigDecimal.TEN, new BigDecimal(3), 2));
        // The range includes ONE itself, and null counts as outside.
        assertTrue(BigDecimalUtil.betweenZeroOfOne(BigDecimal.ONE));
        assertFalse(BigDecimalUtil.betweenZeroOfOne(null));
        assertNull(BigDecimalUtil.stringToBigDecimal("abc"));
    }

    @Test
    public void passwordTextIsMaskedWithStars() {
        CharSequence shown = WordReplacement.getInstance().getTransformation("ab12", null);
        assertEquals("****", shown.toString());
    }
}
