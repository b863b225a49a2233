/*
 * Maps one ActiveAndroid table row that ties a member id to a name list, storing both the list's
 * integer id and a NameListModel reference column. Two rows are equal, and hash alike, when member
 * id and name list id match, so nameList and needRemove never affect set or map lookups.
 */
package com.jaltelin.baomingba.core.contacts.namelist.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = RelationshipModel.TABLE_NAME)
public class RelationshipModel extends Model {

    public static final String TABLE_NAME = "RelationshipModel";
    public static final String COLUMN_MEMBER_ID = "memberId";
    public static final String COLUMN_NAME_LIST = "NameListModel";
    public static final String COLUMN_NAME_LIST_ID = "nameListId";


    @Column (name = COLUMN_MEMBER_ID)
    String memberId;

    @Column (name = COLUMN_NAME_LIST_ID)
    int nameListId;

    @Column (name=COLUMN_NAME_LIST)
    public NameListModel nameList;

    boolean needRemove;

    public RelationshipModel(String memberId, int nameListId, NameListModel nameList, boolean needRemove){
        this.memberId = memberId;
        this.nameListId = nameListId;
        this.nameList = nameList;
        this.needRemove = needRemove;
    }

    /**
     * ActiveAndroid creates the rows it loads through this no-argument constructor before filling
     * in the columns.
     */
    public RelationshipModel(){

    }

    /**
     * Leaves needRemove at its default of false.
     */
    RelationshipModel(String memberId, int nameListId, NameListModel nameList){
        this.memberId = memberId;
        this.nameListId = nameListId;
        this.nameList = nameList;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNameList(NameListModel nameList) {
        this.nameList = nameList;
    }

    public void setNameListId(int nameListId) {
        this.nameListId = nameListId;
    }

    public void setNeedRemove(boolean needRemove) {
        this.needRemove = needRemove;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getNameListId() {
        return nameListId;
    }

    public NameListModel getNameList() {
        return nameList;
    }

    public boolean isNeedRemove() {
        return needRemove;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj!=null && (obj instanceof RelationshipModel)){
            RelationshipModel temp = (RelationshipModel)obj;
            if(temp.getMemberId().equals(this.memberId) && temp.getNameListId() == this.nameListId){
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, with a null memberId counting as 0; for
        // example memberId "a" (hash 97) and list 5 give 31*97+5 = 3012.
        int result = memberId != null ? memberId.hashCode() : 0;
        result = 31 * result + nameListId;
        return result;
    }
}
