package com.jaltelin.baomingba.model;

import com.jaltelin.baomingba.utils.StringUtil;

/**
 * Holds a friend's profile as plain values set through setters or the constructor, and derives one
 * value of its own: the telephone number with some middle characters masked for display.
 */
public class FriendProfileModel {
	String  id;
	String  username;
	String  remark;
	String  name;
	String  telephone;
	String  headPhoto;
	int     sex;
	boolean friend;
	int     personActCount;
	int     commonActCount;


	public void setCommonActCount(int commonActCount) {
		this.commonActCount = commonActCount;
	}

	public void setFriend(boolean friend) {
		this.friend = friend;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPersonActCount(int personActCount) {
		this.personActCount = personActCount;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public FriendProfileModel(String id, String username, String remark, String name, String telephone, String headPhoto, int sex,
	                          boolean friend, int personActCount, int commonActCount) {

		this.id = id;
		this.username = username;
		this.remark = remark;
		this.name = name;
		this.telephone = telephone;
		this.headPhoto = headPhoto;
		this.sex = sex;
		this.friend = friend;
		this.personActCount = personActCount;
		this.commonActCount = commonActCount;
	}

	public FriendProfileModel() {
	}

	public String getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public String getRemark() {
		return remark;
	}

	public String getName() {
		return name;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public int getSex() {
		return sex;
	}

	public boolean isFriend() {
		return friend;
	}

	public int getPersonActCount() {
		return personActCount;
	}

	public int getCommonActCount() {
		return commonActCount;
	}

	/**
	 * Returns "" when StringUtil.isBlank reports the telephone blank; otherwise it replaces up to
	 * four characters, at positions length-5 down to length-8, with '*', leaving the last four
	 * visible. For "13812345678" (length 11) positions 6, 5, 4 and 3 are masked, giving
	 * "138****5678". The > 0 check stops before position 0, so the first character is never
	 * masked: "123456" becomes "1*3456".
	 */
	public String getShowPhone() {
		String showPhone = "";
		if (StringUtil.isBlank(telephone))
			return showPhone;
		// Masking works on a byte copy, so the telephone field itself is left unchanged.
		byte[] b = telephone.getBytes();
		byte toReplace = '*';
		int length = telephone.length();
		for (int i = 0; i < 4; ++i) {
			if (length - (i + 5) > 0) {
				b[length - (i + 5)] = toReplace;
			}
		}
		showPhone = new String(b);
		return showPhone;
	}
}
