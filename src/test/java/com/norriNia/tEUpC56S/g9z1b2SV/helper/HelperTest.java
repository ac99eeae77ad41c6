/*
 * Checks three helpers under Robolectric: preferences that survive into a fresh helper,
 * StringHelper's regex search and hex conversions, and TimeHelper's comparison of digit-only times
 * with its four result codes.
 */
package com.norriNia.tEUpC56S.g9z1b2SV.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {
    @Test
    public void sharedPreferencesKeepEachValue() {
        SharedPreferencesHelper helper = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        helper.setSharedPreferences("level", "3");
        helper.setSharedPreferences("name", "玩家");
        // A second helper over the same application proves the values were stored, not just held
        // by the first object.
        SharedPreferencesHelper again = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        assertEquals("3", again.getSharedPreferences("level"));
        assertEquals("玩家", again.getSharedPreferences("name"));
        // A key that was never set gives null, not empty text.
        assertNull(again.getSharedPreferences("missing"));
    }

    @Test
    public void stringHelperFindsAndConverts() {
        assertEquals("42", StringHelper.getSubstringByRegular("level 42 of 99", "\\d+"));
        // No match gives empty text rather than null.
        assertEquals("", StringHelper.getSubstringByRegular("no digits", "\\d+"));
        // Each byte becomes two upper-case hex digits, with leading zeros kept.
        assertEquals("0AFF10", StringHelper.bytes2HexString(new byte[]{0x0a, (byte) 0xff, 0x10}));
        assertEquals("Hi!", StringHelper.hexStringToString("48 69 21"));
        // Empty hex input gives null.
        assertNull(StringHelper.hexStringToString(""));
    }

    @Test
    public void compareTimeOrdersDigitTimesOnly() {
        // The codes are 1 when the first time is later, 0 when equal, 2 when earlier, and -1 when
        // the first is not plain digits, empty text included.
        assertEquals(1, TimeHelper.compareTime("20261216", "20261215"));
        assertEquals(0, TimeHelper.compareTime("20261216", "20261216"));
        assertEquals(2, TimeHelper.compareTime("20261215", "20261216"));
        assertEquals(-1, TimeHelper.compareTime("2026-12-16", "20261216"));
        assertEquals(-1, TimeHelper.compareTime("", "20261216"));
    }
}
