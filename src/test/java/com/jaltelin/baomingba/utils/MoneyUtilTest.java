package com.jaltelin.baomingba.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoneyUtilTest {

    @Test
    public void parseCentsDropsSymbolsAndDigitsPastCents() {
        assertEquals(Long.valueOf(123456L), MoneyUtil.parseCents("￥1,234.567"));
        assertEquals(Long.valueOf(1250L), MoneyUtil.parseCents("12.5"));
        assertEquals(Long.valueOf(1200L), MoneyUtil.parseCents("12."));
        assertEquals(Long.valueOf(1200L), MoneyUtil.parseCents("12"));
    }

    @Test
    public void centsToYuanPadsToTwoDecimals() throws Exception {
        assertEquals("12.30", MoneyUtil.centsToYuan(1230L));
        assertEquals("12.00", MoneyUtil.centsToYuan(1200L));
        assertEquals("0.05", MoneyUtil.centsToYuan(5L));
    }

    @Test(expected = Exception.class)
    public void centsToYuanRejectsNull() throws Exception {
        MoneyUtil.centsToYuan(null);
    }
}
