/*
 * Describes one question of a sign-up form: its label, field name, input type, answer value,
 * choices, and flags for required, custom "other" input, selection, read-only and deletion. Static
 * factories build fixed preset question lists, and getSelectedName turns a stored answer into
 * display text. Equality and hashing use only the question text, which lets a list lookup find a
 * preset by its label. Instances cross Android components through Parcelable, writing and reading
 * fields in one fixed order. The nested OptionModel carries one choice, a value plus a display
 * name, for radio and checkbox questions.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名表基本型（不带UI属性等）
 */
public class ConditionModel implements Parcelable, Serializable {

	/**
	 * Fixed Java serialization version; changing it makes instances serialized under the old
	 * number fail to deserialize.
	 */
	private static final long serialVersionUID = 201314L;

	/**
	 * required and enableOther are stored as the ints 1 or 0 rather than booleans, and the int
	 * setters below collapse any other number to the NO value.
	 */
	public static final int REQUIRED_YES = 1;
	public static final int REQUIRED_NO = 0;
	public static final int ENABLE_OTHER_YES = 1;
	public static final int ENABLE_OTHER_NO = 0;

	public static final String NAME_V_IDCARD = "vidcard"; // 报名表单其中验证身份证号码的名字
	public static final String NAME_V_USERNAME = "vusername"; // 报名表单其中验证身份证姓名的名字

	public static final String NAME_CHARGE_ID = "chargeId"; // 费用标记

	public static final String TYPE_CHARGE = "charge"; // 收费字段

	public static final String TYPE_TEXT = "text";
	public static final String TYPE_NUMBER = "number";
	public static final String TYPE_TEL = "tel";
	public static final String TYPE_EMAIL = "email";
	public static final String TYPE_RADIO = "radio";
	public static final String TYPE_CHECKBOX = "checkbox";
	public static final String TYPE_IMAGE = "image";
	public static final String TYPE_LIST = "list";
	public static final String TYPE_TEXTAREA = "textarea";
	public static final String TYPE_DATE = "local_date";

	// question text
	String text;

	// question related field name
	String name;

	// question related question type
	String type;

	// question value
	Object value;

	// question’s choices
	List<OptionModel> options;

	// 是否必填，默认必填
	int required;

	// 针对radio和checkbox是否在结尾带一个自定义的text input
	int enableOther;

	// question‘s enableOther value
	Object otherValue;

	// 是否选中
	boolean enabled;

	// 是否只读
	boolean readOnly;

	// 是否可删除，默认每个条件项都是可以删除的，如果是默认插入的固定项目，无法删除
	boolean deletable;

	/**
	 * Stores every argument as given, with no normalizing of required or enableOther, so the
	 * preset factories pass the YES/NO constants directly; the last three flags are enabled,
	 * readOnly and deletable, in that order.
	 */
	public ConditionModel(String text, String name, String type, Object value, List<OptionModel> options, int required,
			int enableOther, Object otherValue, boolean enabled, boolean readOnly, boolean deletable) {
		super();
		this.text = text;
		this.name = name;
		this.type = type;
		this.value = value;
		this.options = options;
		this.required = required;
		this.enableOther = enableOther;
		this.otherValue = otherValue;
		this.enabled = enabled;
		this.readOnly = readOnly;
		this.deletable = deletable;
	}

	/**
	 * A blank question defaults to required, no "other" input and deletable, while enabled and
	 * readOnly stay false.
	 */
	public ConditionModel() {
		super();
		this.required = REQUIRED_YES;
		this.enableOther = ENABLE_OTHER_NO;
		this.deletable = true;
	}
	
	public ConditionModel(String type) {
        super();
        this.required = REQUIRED_YES;
        this.enableOther = ENABLE_OTHER_NO;
        this.deletable = true;
        this.type = type;
    }

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOptions(List<OptionModel> options) {
		this.options = options;
	}

	public void setOtherValue(Object otherValue) {
		this.otherValue = otherValue;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String getText() {
		return text;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}

	public List<OptionModel> getOptions() {
		return options;
	}

	public int getRequired() {
		return required;
	}

	public int getEnableOther() {
		return enableOther;
	}

	public Object getOtherValue() {
		return otherValue;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public boolean isDeletable() {
		return deletable;
	}

	public void setRequired(boolean required) {
		if (required) {
			this.required = REQUIRED_YES;
		} else {
			this.required = REQUIRED_NO;
		}
	}

	/**
	 * Any value other than REQUIRED_YES, for example 2 or -1, is stored as REQUIRED_NO, which
	 * keeps the field at 0 or 1.
	 */
	public void setRequired(int required) {
		if (required == REQUIRED_YES) {
			this.required = REQUIRED_YES;
		} else {
			this.required = REQUIRED_NO;
		}
	}

	/**
	 * True only when required equals REQUIRED_YES, so a raw 2 passed through the full constructor
	 * reads as false.
	 */
	public boolean getRequiredBoolean() {
		if (required == REQUIRED_YES) {
			return true;
		} else {
			return false;
		}
	}

	public void setEnableOther(boolean enableOther) {
		if (enableOther) {
			this.enableOther = ENABLE_OTHER_YES;
		} else {
			this.enableOther = ENABLE_OTHER_NO;
		}
	}

	/**
	 * Same normalizing as setRequired(int): anything but ENABLE_OTHER_YES becomes ENABLE_OTHER_NO.
	 */
	public void setEnableOther(int enableOther) {
		if (enableOther == ENABLE_OTHER_YES) {
			this.enableOther = ENABLE_OTHER_YES;
		} else {
			this.enableOther = ENABLE_OTHER_NO;
		}
	}

	public boolean getEnableOtherBoolean() {
		if (enableOther == ENABLE_OTHER_YES) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns "" when value or name is null. For a field named sex in any letter case, the value's
	 * string form picks the label: Integer 1 or "1" gives 男, "2" gives 女, and anything else gives
	 * "". Every other field returns value.toString() unchanged.
	 */
	public static String getSelectedName(ConditionModel cm) {
		if (cm.getValue() == null || cm.getName() == null) {
			return "";
		} else {
			if (cm.getName().equalsIgnoreCase("sex")) {
				if (cm.getValue().toString().equals("1")) {
					return "男";
				} else if (cm.getValue().toString().equals("2")) {
					return "女";
				} else {
					return "";
				}
			} else {
				return cm.getValue().toString();
			}
		}
	}

	/**
	 * Builds a fresh list on each call, so callers may modify it freely. It holds eight presets,
	 * none deletable: 姓名 is enabled and read-only, 手机 is enabled but editable, and the rest start
	 * disabled. ConditionModel4Show compares radio questions against this list to tell the preset
	 * 性别 question from custom radios.
	 */
	public static ArrayList<ConditionModel> loadDefaultConditions() {
		ArrayList<ConditionModel> ret = new ArrayList<ConditionModel>();

		ret.add(new ConditionModel("姓名", "username", ConditionModel.TYPE_TEXT, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, true, true, false));
		ret.add(new ConditionModel("手机", "telephone", ConditionModel.TYPE_TEL, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, true, false, false));
		ret.add(new ConditionModel("公司", "company", ConditionModel.TYPE_TEXT, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, false, false, false));
		ret.add(new ConditionModel("邮箱", "email", ConditionModel.TYPE_EMAIL, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, false, false, false));
		ret.add(new ConditionModel("职位", "job", ConditionModel.TYPE_TEXT, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, false, false, false));
		ret.add(new ConditionModel("性别", "sex", ConditionModel.TYPE_RADIO, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, false, false, false));
		ret.add(new ConditionModel("年龄", "age", ConditionModel.TYPE_NUMBER, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, false, false, false));
		ret.add(new ConditionModel("备注", "note", ConditionModel.TYPE_TEXT, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, false, false, false));

		return ret;
	}

	/**
	 * Shorter preset of name, phone and note, where only 姓名 starts enabled and read-only.
	 */
	public static ArrayList<ConditionModel> loadDefaultConditionsNew() {
		ArrayList<ConditionModel> ret = new ArrayList<ConditionModel>();

		ret.add(new ConditionModel("姓名", "username", ConditionModel.TYPE_TEXT, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, true, true, false));
		ret.add(new ConditionModel("手机", "telephone", ConditionModel.TYPE_TEL, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, false, false, false));
		ret.add(new ConditionModel("备注", "note", ConditionModel.TYPE_TEXT, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, false, false, false));

		return ret;
	}

	/**
	 * Name and phone are both enabled, read-only and non-deletable here, unlike the wider presets,
	 * where phone stays editable.
	 */
	public static ArrayList<ConditionModel> loadDefaultSelectedConditions() {
		ArrayList<ConditionModel> ret = new ArrayList<ConditionModel>();

		ret.add(new ConditionModel("姓名", "username", ConditionModel.TYPE_TEXT, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, true, true, false));
		ret.add(new ConditionModel("手机", "telephone", ConditionModel.TYPE_TEL, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, true, true, false));

		return ret;
	}

	/**
	 * Field names equal NAME_V_USERNAME and NAME_V_IDCARD, so code keyed on those constants finds
	 * these two entries.
	 */
	public static ArrayList<ConditionModel> loadIsValidateIdSelectedConditions() {
		ArrayList<ConditionModel> ret = new ArrayList<ConditionModel>();

		ret.add(new ConditionModel("身份证姓名", "vusername", ConditionModel.TYPE_TEXT, null, null,
				ConditionModel.REQUIRED_YES, ConditionModel.ENABLE_OTHER_NO, null, true, true, false));
		ret.add(new ConditionModel("身份证号码", "vidcard", ConditionModel.TYPE_TEXT, null, null,
				ConditionModel.REQUIRED_YES, ConditionModel.ENABLE_OTHER_NO, null, true, true, false));

		return ret;
	}

	/**
	 * Returns a single-entry list holding only the phone question, which is enabled, read-only and
	 * non-deletable.
	 */
	public static List<ConditionModel> loadPhoneConditions() {
		List<ConditionModel> ret = new ArrayList<ConditionModel>();

		ret.add(new ConditionModel("手机", "telephone", ConditionModel.TYPE_TEL, null, null, ConditionModel.REQUIRED_YES,
				ConditionModel.ENABLE_OTHER_NO, null, true, true, false));

		return ret;
	}

	/**
	 * One choice of a radio or checkbox question; equals identifies a choice by value alone, while
	 * name holds its text.
	 */
	public static class OptionModel implements Parcelable, Serializable {

		String value;

		String name;

		public void setName(String name) {
			this.name = name;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public OptionModel(String value, String name) {
			super();
			this.value = value;
			this.name = name;
		}

		public OptionModel() {
			super();
		}

		public String getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		/**
		 * Returns null for null input. Keys are read with getString, which throws when a key is
		 * missing; the catch keeps the partly filled object, so a missing "value" leaves both
		 * fields null and a missing "name" leaves only name null.
		 */
		public static OptionModel fromJson(JSONObject jsonObject) {
			if (jsonObject == null) {
				return null;
			}
			OptionModel optionModel = new OptionModel();
			try {
				optionModel.value = jsonObject.getString("value");
				optionModel.name = jsonObject.getString("name");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return optionModel;
		}
		
		/**
		 * Both fields are empty strings rather than null, so equals can match another choice whose
		 * value is also "".
		 */
		public static OptionModel loadEmptyModel() {
		    return new OptionModel("", "");
		}

		/**
		 * Choices match on value alone, ignoring name; if either value is null the result is
		 * false, even when comparing an object with itself.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == null || (!(o instanceof OptionModel))) {
				return false;
			} else {
				OptionModel cm = ((OptionModel) o);
				if (value != null && cm.getValue() != null) {
					return value.equals(cm.getValue());
				} else {
					return false;
				}
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Field order must match the Parcel constructor, which reads value and then name.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.value);
			dest.writeString(this.name);
		}

		protected OptionModel(Parcel in) {
			this.value = in.readString();
			this.name = in.readString();
		}

		public static final Parcelable.Creator<OptionModel> CREATOR = new Parcelable.Creator<OptionModel>() {
			public OptionModel createFromParcel(Parcel source) {
				return new OptionModel(source);
			}

			public OptionModel[] newArray(int size) {
				return new OptionModel[size];
			}
		};
	}

	/**
	 * Consistent with equals, because both use only text: two questions with the same label but
	 * different names or types are equal and hash alike.
	 */
	@Override
	public int hashCode() {
		return text == null ? 0 : text.hashCode();
	}

	/**
	 * Text-only equality is what lets contains() in ConditionModel4Show recognise a preset by its
	 * label; null text equals only null text.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null || (!(o instanceof ConditionModel))) {
			return false;
		} else {
			ConditionModel cm = ((ConditionModel) o);

			return text == null ? cm.getText() == null : text.equals(cm.getText());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes text, name, type, options, required and enableOther, then the three flags as bytes 1
	 * or 0. The Parcel constructor must read in exactly this order, or every later field shifts.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.text);
		dest.writeString(this.name);
		dest.writeString(this.type);
		dest.writeTypedList(options);
		dest.writeInt(this.required);
		dest.writeInt(this.enableOther);
		dest.writeByte(enabled ? (byte) 1 : (byte) 0);
		dest.writeByte(readOnly ? (byte) 1 : (byte) 0);
		dest.writeByte(deletable ? (byte) 1 : (byte) 0);
	}

	/**
	 * Restores fields in write order, rebuilding options through OptionModel.CREATOR and reading
	 * any nonzero byte as true.
	 */
	protected ConditionModel(Parcel in) {
		this.text = in.readString();
		this.name = in.readString();
		this.type = in.readString();
		this.options = in.createTypedArrayList(OptionModel.CREATOR);
		this.required = in.readInt();
		this.enableOther = in.readInt();
		this.enabled = in.readByte() != 0;
		this.readOnly = in.readByte() != 0;
		this.deletable = in.readByte() != 0;
	}

	/**
	 * Android uses this creator to rebuild instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<ConditionModel> CREATOR = new Parcelable.Creator<ConditionModel>() {
		public ConditionModel createFromParcel(Parcel source) {
			return new ConditionModel(source);
		}

		public ConditionModel[] newArray(int size) {
			return new ConditionModel[size];
		}
	};
}
