/*
 * Maps two-digit code strings to display names held in one static HashMap that every caller
 * shares. getNationValue refills the map through assignNationData on each call, then scans the
 * keys for an exact match, so callers need no separate setup step. Codes "01" to "56" plus "99"
 * give 57 entries, and any other input yields the empty string.
 */
package com.ixlavia.timetable.utils;

import java.util.HashMap;
import java.util.Iterator;

public class PerfectInfoDictionary {

    /**
     * Static, so all lookups share this map; repeated puts of the same keys overwrite them and
     * keep it at 57 entries.
     */
    private static HashMap<String, String> nationMap = new HashMap<>();

    public static void assignNationData() {
        nationMap.put("01", "汉族");
        nationMap.put("02", "蒙古族");
        nationMap.put("03", "壮族");
        nationMap.put("04", "侗族");
        nationMap.put("05", "维吾尔族");

        nationMap.put("06", "苗族");
        nationMap.put("07", "彝族");
        nationMap.put("08", "回族");
        nationMap.put("09", "布依族");
        nationMap.put("10", "朝鲜族");

        nationMap.put("11", "满族");
        nationMap.put("12", "藏族");
        nationMap.put("13", "瑶族");
        nationMap.put("14", "白族");
        nationMap.put("15", "土家族");

        nationMap.put("16", "哈尼族");
        nationMap.put("17", "哈萨克族");
        nationMap.put("18", "傣族");
        nationMap.put("19", "黎族");
        nationMap.put("20", "傈傈族");

        nationMap.put("21", "佤族");
        nationMap.put("22", "畲族");
        nationMap.put("23", "高山族");
        nationMap.put("24", "拉祜族");
        nationMap.put("25", "水族");

        nationMap.put("26", "东乡族");
        nationMap.put("27", "纳西族");
        nationMap.put("28", "景颇族");
        nationMap.put("29", "柯尔克孜族");
        nationMap.put("30", "土族");

        nationMap.put("31", "达翰尔族");
        nationMap.put("32", "仫佬族");
        nationMap.put("33", "羌族");
        nationMap.put("34", "布朗族");
        nationMap.put("35", "撒拉族");

        nationMap.put("36", "毛南族");
        nationMap.put("37", "仡佬族");
        nationMap.put("38", "锡伯族");
        nationMap.put("39", "阿昌族");
        nationMap.put("40", "普米族");

        nationMap.put("41", "塔吉克族");
        nationMap.put("42", "怒族");
        nationMap.put("43", "乌孜别克族");
        nationMap.put("44", "俄罗斯族");
        nationMap.put("45", "鄂温克族");

        nationMap.put("46", "德昂族");
        nationMap.put("47", "保安族");
        nationMap.put("48", "裕固族");
        nationMap.put("49", "京族");
        nationMap.put("50", "塔塔尔族");

        nationMap.put("51", "独龙族");
        nationMap.put("52", "鄂伦春族");
        nationMap.put("53", "赫哲族");
        nationMap.put("54", "门巴族");
        nationMap.put("55", "珞巴族");

        nationMap.put("56", "基诺族");
        nationMap.put("99", "其他");
    }

    /**
     * Returns the name whose key equals str exactly, so "1" or " 01" miss and return "", while
     * "08" returns the name stored under "08". A null str throws NullPointerException at the
     * equals call, because the map is never empty when the loop runs.
     */
    public static String getNationValue(String str) {
        // Refilling here lets a lookup work even when assignNationData was never called elsewhere.
        assignNationData();
        String value = "";
        Iterator iterator = nationMap.keySet().iterator();
        while (iterator.hasNext()) {
            String nation_code = (String) iterator.next();
            String nation_name = nationMap.get(nation_code);
            if (str.equals(nation_code)) {
                value = nation_name;
                // Keys are unique, so the first match is the only one.
                break;
            }
        }
        return value;
    }
}
