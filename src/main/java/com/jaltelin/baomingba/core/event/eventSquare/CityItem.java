/*
 * Value type for a city with a name, a code and a pinyin. It is serializable and compared by all
 * three fields. It also builds the fixed city list used by the chooser and a fixed list of filter
 * entries.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityItem implements Serializable {

	private static final long serialVersionUID = 201314L;
	String name;
	String code;
	String pinyin;

	public void setName(String name) {
		this.name = name;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public CityItem(String name, String code, String pinyin) {
		this.name = name;
		this.code = code;
		this.pinyin = pinyin;
	}
	
	public CityItem() {
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getPinyin() {
		return pinyin;
	}

	@Override
	public boolean equals(Object o) {
		// Two items are equal when they are the same object, or when name, code and pinyin all
		// match; this item's three fields are dereferenced, so they must be non-null.
		return o != null && o == this
				|| (o instanceof CityItem && name.equals(((CityItem) o)
						.getName())
						&& code.equals(((CityItem) o).getCode()) && pinyin
							.equals(((CityItem) o).getPinyin()));
	}

	/**
	 * Drops one trailing 市 from the name, so 杭州市 displays as 杭州, while 全国 is returned unchanged.
	 */
	public String getDisplayName() {
		return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
	}
	
	@Override
	public String toString() {
		return name + " " + code +  " " + pinyin;
	}
	
	public static ArrayList<CityItem> getAllCities() {
		// The three lists line up by index with twelve entries each, so the first item built is 全国
		// with code 0 and pinyin all.
		List<String> names = Arrays.asList("全国", "杭州市", "北京市", "上海市", "广州市", "深圳市", "武汉市", "天津市", "西安市", "南京市", "成都市", "重庆市");
		List<String> codes = Arrays.asList("0",     "33010000", "11000000", "31000000", "44010000", "44030000", "42010000", "12000000", "61010000", "32010000", "51010000", "50000000");
		List<String> pinyins = Arrays.asList("all", "hangzhou", "beijing", "shanghai", "guangzhou", "shenzhen", "wuhan", "tianjin", "xian", "nanjing", "chengdu", "chongqing");
		ArrayList<CityItem> cities = new ArrayList<CityItem>();
		for (int i = 0; i < names.size() && i < codes.size(); i++ ) {
			cities.add(new CityItem(names.get(i), codes.get(i), pinyins.get(i)));
		}
		return cities;
	}
	
	public static ArrayList<CityItem> getFilterItems() {
		ArrayList<CityItem> cities = new ArrayList<CityItem>();
		// Each filter entry carries code 1 and stores its position, 0 to 3, in the pinyin field.
		cities.add(new CityItem("定位", "1", "0"));
		cities.add(new CityItem("最近", "1", "1"));
		cities.add(new CityItem("热门", "1", "2"));
		cities.add(new CityItem("全部", "1", "3"));
		return cities;
	}
	

}
