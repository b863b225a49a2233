/*
 * String helpers covering blank and empty tests, Chinese numerals by index, joining and splitting
 * with a fixed multi-character separator, binary digit rendering and fuzzy search. Fuzzy search
 * runs fuzzySearch, then similarity, then filterAlnum and longestCommonSubsequence. It then ranks
 * hits from the highest score down with ScoredItem and ScoreComparator.
 */
package com.jaltelin.baomingba.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StringUtil {

    public static boolean isBlank(String str) {
        // trim() removes every char up to U+0020, so control characters also count as blank.
        return (str == null || str.trim().length() == 0);
    }

    /**
     * Null or "" only; unlike isBlank, whitespace is content here.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Index 0 gives 一 and index 14 gives 十五; chineseNumeral throws ArrayIndexOutOfBoundsException
     * outside 0–14.
     */
    static String[] CHINESE_NUMERALS = new String[]{"一","二","三","四","五","六","七","八","九","十", "十一", "十二", "十三", "十四", "十五"};
    public static String chineseNumeral(int index) {
        return CHINESE_NUMERALS[index];
    }

    /**
     * Scores from 0 to 1 as the length of the longest common subsequence divided by the longer
     * filtered length. Filtering drops every char that is not an ASCII letter, digit or CJK
     * ideograph. For example, "abc-d" and "abd" filter to "abcd" and "abd", share "abd" and score
     * 3/4 = 0.75. A null argument scores 1.0.
     */
    public static double similarity(String strA, String strB) {
        if (strA == null || strB == null) return 1.0;
        strA = filterAlnum(strA);
        strB = filterAlnum(strB);
        int maxLength = Math.max(strA.length(), strB.length());
        return (1.0 * longestCommonSubsequence(strA, strB).length()) / maxLength;
    }

    public static <T> ArrayList<T> fuzzySearch(List<T> originSet, String pattern, float threshold) {
        // Both sides are lower-cased, so ASCII case is ignored. Each item is compared through its
        // toString(), and only items scoring at least threshold are kept; a null pattern throws.
        pattern = pattern.toLowerCase();
        ArrayList<ScoredItem> selected = new ArrayList<>();
        for (T item : originSet) {
            String itemString = item.toString().toLowerCase();
            float score = (float) StringUtil.similarity(itemString, pattern);
            if (score >= threshold) {
                selected.add(new ScoredItem(score, item));
            }
        }
        // Collections.sort is stable, so items with equal scores keep their original list order.
        Collections.sort(selected, new ScoreComparator());
        ArrayList<T> results = new ArrayList<>(selected.size());
        for (ScoredItem si: selected) {
            results.add((T) si.item);
        }
        return results;
    }

    public static boolean isLetter(char ch) {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    private static String filterAlnum(String str) {
        StringBuffer sb = new StringBuffer();
        for (char ch : str.toCharArray()) {
            if (isWordChar(ch)) {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    private static boolean isWordChar(char ch) {
        // 0x4E00–0x9FA5 is the CJK ideograph block kept alongside ASCII letters and digits.
        return (ch >= 0x4e00 && ch <= 0x9fa5 || ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z' || ch >= '0' && ch <= '9');
    }

    private static String longestCommonSubsequence(String strA, String strB) {
        char[] stringA = strA.toCharArray();
        char[] stringB = strB.toCharArray();
        int m = stringA.length;
        int n = stringB.length;
        // dp[i][j] holds the LCS length of the first i chars of A and the first j chars of B. Row
        // 0 and column 0 stay 0 as the empty-prefix base case.
        int[][] dp = new int[m + 1][n + 1];

        for (int i = 1; i <= m; i++) {
            for (int j = 1; j <= n; j++) {
                if (stringA[i - 1] == stringB[j - 1]) {
                    dp[i][j] = dp[i - 1][j - 1] + 1;
                } else {
                    dp[i][j] = Math.max(dp[i][j - 1], dp[i - 1][j]);
                }
            }
        }


        // Read the subsequence out from the matrix
        StringBuffer sb = new StringBuffer();
        // Backtracks from dp[m][n], moving left or up while the length stays the same. A char is
        // taken only when both neighbours are smaller, so chars are collected last-first and
        // reversed at the end.
        for (int x = m, y = n; x != 0 && y != 0; ) {
            if (dp[x][y] == dp[x][y - 1]) {
                y--;
            } else if (dp[x][y] == dp[x - 1][y]) {
                x--;
            } else {
                sb.append(stringA[x - 1]);
                x--;
                y--;
            }
        }

        return sb.reverse().toString();
    }

    /**
     * split() treats this separator as a regex; it has no metacharacters, so it matches literally.
     * split() also drops trailing empty strings, so joining ["a", ""] reads back as ["a"].
     */
    public static String SEPARATOR = "__,__";
    public static String join(List<String> list) {
        String result = "";
        // Null or empty input gives ""; ["a","b"] gives "a__,__b".
        if (list == null) {
            return result;
        }
        for (int i = 0; i < list.size(); ++i) {
            result += list.get(i);
            if (i < list.size() - 1) {
                result += SEPARATOR;
            }
        }
        return result;
    }

    public static List<String> splitBySeparator(String input) {
        // Blank input, whitespace included, gives a new mutable list. Other input gives a
        // fixed-size Arrays.asList view.
        if (isBlank(input)) {
            return new ArrayList<String>();
        } else {
            return Arrays.asList(input.split(SEPARATOR));
        }
    }

    public static char[] toBinaryChars(int value, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            // Writes the low length bits of value with the most significant bit first; value 5
            // with length 4 gives "0101".
            chars[length - 1 - i] = (char) (((value >> i) & 1) + '0');
        }
        return chars;
    }
}
