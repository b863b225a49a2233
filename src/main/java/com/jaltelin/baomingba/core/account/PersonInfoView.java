package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.PersonInfo1;

/**
 * setBirthday takes year, month and day as separate ints; gender is an int id.
 */
public interface PersonInfoView extends BaseView {
    void setLoading(boolean b);
    void setSaving(boolean b);
    void setBirthday(int y, int m, int d);
    void setGender(int id);
    void setAge(int age);
    void showPersonInfo2(PersonInfo1 resp);
}
