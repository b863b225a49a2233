package com.jaltelin.baomingba.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

/**
 * 通讯录表，登记在 ModelRegistry 中；现有代码不读写其中的列。
 */
@Table(name = "ContactModel")
public class ContactModel extends Model {
}
