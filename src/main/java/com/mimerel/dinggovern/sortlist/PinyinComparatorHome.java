/*
 * Sorts CommunityBean items by the pinyin first letter of getShopInfoOrCommunityName, so only that
 * first letter decides the order and items sharing it compare as equal.
 */
package com.mimerel.dinggovern.sortlist;

import com.mimerel.dinggovern.response.CommunityBean;
import com.mimerel.dinggovern.utils.PinyinUtils;

import java.util.Comparator;

public class PinyinComparatorHome implements Comparator<CommunityBean> {

	public int compare(CommunityBean o1, CommunityBean o2) {
		// 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
		if (PinyinUtils.getPinyinFirstLetter(o1.getShopInfoOrCommunityName()).equals(PinyinUtils.getPinyinFirstLetter(o2.getShopInfoOrCommunityName()))) {
			return 0;
		}
		// The "@" group sorts first and the "#" group last, whatever the other letter is; for
		// example, o1 "#" against o2 "A" skips this branch and returns 1 on the next.
		if (PinyinUtils.getPinyinFirstLetter(o1.getShopInfoOrCommunityName()).equals("@") || PinyinUtils.getPinyinFirstLetter(o2.getShopInfoOrCommunityName()).equals("#")) {
			return -1;
		} else if (PinyinUtils.getPinyinFirstLetter(o1.getShopInfoOrCommunityName()).equals("#") || PinyinUtils.getPinyinFirstLetter(o2.getShopInfoOrCommunityName()).equals("@")) {
			return 1;
		} else {
			return PinyinUtils.getPinyinFirstLetter(o1.getShopInfoOrCommunityName()).compareTo(PinyinUtils.getPinyinFirstLetter(o2.getShopInfoOrCommunityName()));
		}

	}

}
