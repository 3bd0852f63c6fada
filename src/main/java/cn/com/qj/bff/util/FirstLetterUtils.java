/*
 * Maps a string's first character to one lowercase initial using pinyin4j.
 */
package cn.com.qj.bff.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字拼音首字母
 */
public class FirstLetterUtils {

	/**
	 * 取字符串第一个字的拼音首字母（小写）；非汉字取其本身
	 */
	public String getFirstLetter(String str) {
		if (null == str || str.isEmpty()) {
			return null;
		}
		char first = str.charAt(0);
		String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(first);
		if (null == pinyins || pinyins.length == 0) {
			return Character.isLetter(first) ? String.valueOf(first).toLowerCase() : null;
		}
		// For a character with several readings the first one is used; for example, '中' gives
		// zhong1, so the result is z.
		return pinyins[0].substring(0, 1);
	}
}
