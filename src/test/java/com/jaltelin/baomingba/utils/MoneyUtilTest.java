/*
 * Pins the conversion of yuan text into whole cents, and of cents back into two-decimal plain and
 * grouped yuan strings.
 */
package com.jaltelin.baomingba.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoneyUtilTest {

    @Test
    public void parseCentsDropsSymbolsAndDigitsPastCents() {
        // The currency symbol and comma are dropped and the third decimal is cut, not rounded:
        // 1,234.567 gives 123456 cents, not 123457.
        assertEquals(Long.valueOf(123456L), MoneyUtil.parseCents("￥1,234.567"));
        // One decimal, a bare trailing point and no point all fill the missing cent digits with
        // zeros, so 12.5 is 1250.
        assertEquals(Long.valueOf(1250L), MoneyUtil.parseCents("12.5"));
        assertEquals(Long.valueOf(1200L), MoneyUtil.parseCents("12."));
        assertEquals(Long.valueOf(1200L), MoneyUtil.parseCents("12"));
    }

    @Test
    public void centsToYuanPadsToTwoDecimals() throws Exception {
        assertEquals("12.30", MoneyUtil.centsToYuan(1230L));
        assertEquals("12.00", MoneyUtil.centsToYuan(1200L));
        // Five cents keeps the leading 0 and the zero after the point.
        assertEquals("0.05", MoneyUtil.centsToYuan(5L));
    }

    /** Wallet balances and prices: thousands grouped, two decimals, sign kept. */
    @Test
    public void centsToYuanGroupedSeparatesThousands() throws Exception {
        assertEquals("1,234,567.89", MoneyUtil.centsToYuanGrouped(123456789L));
        assertEquals("1,000.00", MoneyUtil.centsToYuanGrouped(100000L));
        assertEquals("0.05", MoneyUtil.centsToYuanGrouped(5L));
        // The minus sign stays in front of the grouped digits.
        assertEquals("-1,234.56", MoneyUtil.centsToYuanGrouped(-123456L));
    }

    @Test(expected = Exception.class)
    public void centsToYuanRejectsNull() throws Exception {
        // A null amount must throw, and the test accepts any exception type.
        MoneyUtil.centsToYuan(null);
    }
}
