/*
 * Implements IFigureListItem as a plain holder for one row of a user list: id, username, sex, head
 * photo, tags, anchor and whether the two users follow each other. Values come from the setters or
 * the full constructor and are returned unchanged.
 */
package com.jaltelin.baomingba.model;

import com.jaltelin.baomingba.core.fans.IFigureListItem;

import java.util.List;

public class FigureListItem implements IFigureListItem {
	String        id;
	String        username;
	int           sex;
	String        headPhoto;
	/**
	 * Held by reference, so the list passed in is the very list getTags returns.
	 */
	List<String> tags;
	String        anchor;
	boolean       fansOfEachOther;

	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}

	public void setFansOfEachOther(boolean fansOfEachOther) {
		this.fansOfEachOther = fansOfEachOther;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public FigureListItem() {
	}

	public FigureListItem(String id, String username, int sex, String headPhoto, List<String> tags, String anchor, boolean fansOfEachOther) {
		this.id = id;
		this.username = username;
		this.sex = sex;
		this.headPhoto = headPhoto;
		this.tags = tags;
		this.anchor = anchor;
		this.fansOfEachOther = fansOfEachOther;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getUsername() {
		return username;
	}

	/**
	 * Raw integer from setSex or the constructor; no range or meaning is checked here.
	 */
	public int getSex() {
		return sex;
	}

	@Override
	public String getHeadPhoto() {
		return headPhoto;
	}

	@Override
	public List<String> getTags() {
		return tags;
	}

	@Override
	public String getAnchor() {
		return anchor;
	}

	@Override
	public boolean isFansOfEachOther() {
		return fansOfEachOther;
	}
}
