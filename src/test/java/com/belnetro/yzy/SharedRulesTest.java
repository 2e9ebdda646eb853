/*
 * Checks, as plain JUnit without Robolectric, the account format rules of RegexUtils,
 * PriceFormatUtils rounding, pinyin spelling and the sort order of idols by letter.
 */
package com.belnetro.yzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.utlis.sortlist.PinyinComparator;
import com.belnetro.yzy.utlis.sortlist.PinyinUtils;
import com.example.module_base.util.RegexUtils;
import com.obbedex.common.utils.PriceFormatUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules of the shared helpers that screens in several areas rest on. */
public class SharedRulesTest {

    @Test
    public void accountIsAMobileNumberOrAnEmailAddress() {
        assertTrue(RegexUtils.isPhone("13812345678"));
        // The pattern is more than eleven digits: a number starting with 12 is refused, as is a
        // ten-digit number starting with 138.
        assertFalse(RegexUtils.isPhone("12812345678"));
        assertFalse(RegexUtils.isPhone("1381234567"));
        assertTrue(RegexUtils.isEmail("fan.club@mail.example.com"));
        assertFalse(RegexUtils.isEmail("fan@club"));
        // A phone number fails the email check.
        assertFalse(RegexUtils.isEmail("13812345678"));
    }

    @Test
    public void pricesShowAtMostTwoDecimalsWithoutTrailingZeros() {
        assertEquals("12", PriceFormatUtils.format(12.0));
        assertEquals("12.5", PriceFormatUtils.format(12.50));
        assertEquals("0.13", PriceFormatUtils.format(0.125));
    }

    @Test
    public void chineseNamesAreSpelledInPinyinAndOtherCharactersKept() {
        assertEquals("liudehua", PinyinUtils.getPinyin("刘德华"));
        // Latin text passes through with its case kept.
        assertEquals("Lisa", PinyinUtils.getPinyin("Lisa"));
    }

    @Test
    public void idolsSortAToZWithNamesWithoutALetterLast() {
        List<IDoEntity.DatasBean> idols = new ArrayList<>();
        // The two "#" entries show that ties are allowed and that "#" sorts after every letter
        // used here.
        for (String letter : new String[]{"#", "L", "A", "#", "Z"}) {
            IDoEntity.DatasBean idol = new IDoEntity.DatasBean();
            idol.setSortLetters(letter);
            idols.add(idol);
        }
        // Only sortLetters is set, so the order here comes from that field alone.
        Collections.sort(idols, new PinyinComparator());
        List<String> letters = new ArrayList<>();
        for (IDoEntity.DatasBean idol : idols) {
            letters.add(idol.getSortLetters());
        }
        assertEquals(Arrays.asList("A", "L", "Z", "#", "#"), letters);
    }
}
