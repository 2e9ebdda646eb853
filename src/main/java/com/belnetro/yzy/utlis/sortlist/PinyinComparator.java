package com.belnetro.yzy.utlis.sortlist;

import com.belnetro.yzy.entity.IDoEntity;

import java.util.Comparator;

/**
 * Orders idols by their sort letter, A to Z, with "#" (names that start with no letter) last.
 */
public class PinyinComparator implements Comparator<IDoEntity.DatasBean> {
    @Override
    public int compare(IDoEntity.DatasBean first, IDoEntity.DatasBean second) {
        boolean firstOther = "#".equals(first.getSortLetters());
        boolean secondOther = "#".equals(second.getSortLetters());
        if (firstOther != secondOther) {
            return firstOther ? 1 : -1;
        }
        return first.getSortLetters().compareTo(second.getSortLetters());
    }
}
