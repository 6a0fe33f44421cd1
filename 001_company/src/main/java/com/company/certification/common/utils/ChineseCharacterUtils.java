/*
 * Spells text as toneless pinyin and uses that spelling to sort users and bucket them by initial
 * letter. getFullSpell appends, char by char, the first pinyin reading of each char, or the char
 * itself when it has none. pinyinGroupSort sorts users by the uppercase spelling of displayName
 * and groups them in a TreeMap under the key that initial computes. It then maps each group to a
 * UserGroupSortVo holding DeptUserInfoVo entries.
 */
package com.company.certification.common.utils;

import com.company.certification.entity.SysUser;
import com.company.certification.vo.user.DeptUserInfoVo;
import com.company.certification.vo.user.UserGroupSortVo;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音工具
 */
public class ChineseCharacterUtils {

    /**
     * 汉字转为全拼（无声调），其余字符原样保留
     */
    public static String getFullSpell(String text, HanyuPinyinCaseType caseType) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(caseType);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder spell = new StringBuilder();
        try {
            // A null text throws NullPointerException here, and an empty text yields an empty
            // string.
            for (char c : text.toCharArray()) {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // Non-Chinese chars such as digits, Latin letters and punctuation get null or an
                // empty array and are copied unchanged. For a char with several readings, only the
                // first is taken.
                spell.append(pinyins == null || pinyins.length == 0 ? String.valueOf(c) : pinyins[0]);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The checked exception only comes from an invalid case and tone pairing in the
            // format, and it is rethrown unchecked.
            throw new IllegalArgumentException(e);
        }
        return spell.toString();
    }

    /**
     * 按昵称拼音首字母（A-Z，其余归入 #）分组排序用户
     */
    public static List<UserGroupSortVo> pinyinGroupSort(List<SysUser> users) {
        // Sorting before groupingBy keeps each group's list sorted, because toList keeps encounter
        // order. The spelling is recomputed on every comparison.
        Map<String, List<SysUser>> groups = users.stream()
                .sorted((a, b) -> getFullSpell(displayName(a), HanyuPinyinCaseType.UPPERCASE).toUpperCase()
                        .compareTo(getFullSpell(displayName(b), HanyuPinyinCaseType.UPPERCASE).toUpperCase()))
                .collect(Collectors.groupingBy(ChineseCharacterUtils::initial, TreeMap::new, Collectors.toList()));
        // The TreeMap yields keys in natural order, and '#' sorts before 'A', so the "#" group
        // always comes first.
        return groups.entrySet().stream()
                .map(group -> UserGroupSortVo.builder()
                        .initial(group.getKey())
                        .userList(group.getValue().stream()
                                .map(user -> DeptUserInfoVo.builder().userId(user.getId()).avatar(user.getAvatar()).nickName(user.getNickName()).build())
                                .collect(Collectors.toList()))
                        .build())
                .collect(Collectors.toList());
    }

    private static String displayName(SysUser user) {
        return user.getNickName() == null || user.getNickName().isEmpty() ? String.valueOf(user.getUserName()) : user.getNickName();
    }

    private static String initial(SysUser user) {
        String spell = getFullSpell(displayName(user), HanyuPinyinCaseType.UPPERCASE);
        char first = spell.isEmpty() ? '#' : Character.toUpperCase(spell.charAt(0));
        // Digits, symbols and empty names all land in "#". For example, "3a" spells "3A" and gives
        // "#", while "ab" gives "A".
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
