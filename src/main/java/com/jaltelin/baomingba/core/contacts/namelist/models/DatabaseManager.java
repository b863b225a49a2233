/*
 * Reads and writes the local name-list tables through ActiveAndroid queries: name lists
 * (NameListModel), members (MemberModel), and the RelationshipModel rows that link a member id to
 * a name-list id. Server responses become a NameListModel, which is upserted by nameListId. Its
 * relationship rows are then reconciled against the response's user ids: every existing row is
 * flagged, flags are cleared for ids still listed, missing rows are inserted, and rows still
 * flagged are deleted. Ids with no member row get a placeholder member marked needSync, which
 * getNeedSyncMemberIds later collects. The batch writers that begin an ActiveAndroid transaction
 * commit or roll back all their rows together.
 */
package com.jaltelin.baomingba.core.contacts.namelist.models;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.network.response.fans.NameListDetailResponse;
import com.jaltelin.baomingba.network.response.fans.NameListDetailResponse.NameListDetail;
import com.jaltelin.baomingba.network.response.fans.NameListResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class DatabaseManager {

    /**
     * 同步本地名单中成员的昵称或者备注到此名单中
     */
    public static void syncMembersWithContacts() {
        // Walks every locally stored contact; contacts with no matching member row are skipped, so
        // this only updates existing members and never creates any.
        List<ContactFriendModel> contacts = new Select().from(ContactFriendModel.class).execute();
        for(ContactFriendModel contact : contacts) {
            MemberModel member = isInMembers(contact);
            if(member != null) {
                updateMember(member, contact);
            }
        }
    }

    /**
     * Copies the contact's name, pinyin, remark and avatar onto the member and saves it,
     * overwriting what the member held; nickname, homepage, relationship and needSync are left as
     * they were.
     */
    private static void updateMember(MemberModel member, ContactFriendModel contact) {
        member.setBmbName(contact.getName());
        member.setPinyin(contact.getPinyin());
        member.setBmbRemarkName(contact.getRemark());
        member.setBmbAvatar(contact.getAvatar());
        member.save();
    }

    /**
     * Returns the member row whose bmbUserId equals the contact's user id, or null when there is
     * none, rather than a boolean.
     */
    private static MemberModel isInMembers(ContactFriendModel contact) {
        return new Select().from(MemberModel.class).where("bmbUserId=?", contact.getUserId()).executeSingle();
    }

    /**
     * Members of one list, found by left-joining RelationshipModel on memberId = bmbUserId and
     * filtering on the relationship's nameListId; a member with no relationship row has a null
     * nameListId there and is left out.
     */
    public static List<MemberModel> loadMembers(String namelistId) {
        return new Select().from(MemberModel.class)
                .leftJoin(RelationshipModel.class)
                .on("RelationshipModel.memberId = MemberModel.bmbUserId")
                .where("nameListId = ?", namelistId).execute();
    }

    /**
     * Matches the server-side nameListId column, not the ActiveAndroid row id; returns null when
     * no row has that id.
     */
    public static NameListModel getNameList(final int nameListId) {
        return new Select().from(NameListModel.class)
                .where(NameListModel.COLUMN_NAME_LIST_ID + " = ?", nameListId).executeSingle();
    }

    public static List<NameListModel> loadAllNameList() {
        return new Select().from(NameListModel.class).execute();
    }

    /**
     * True when any member row has this bmbUserId.
     */
    public static boolean isMemberExisted(final String bmbUserId) {
        return new Select().from(MemberModel.class).where("bmbUserId = ?", bmbUserId).executeSingle() != null;
    }

    public static boolean isNameListExisted(final String nameListId) {
        return new Select().from(NameListModel.class).where(NameListModel.COLUMN_NAME_LIST_ID + " = ?", nameListId).executeSingle() != null;
    }

    /**
     * Filters on the list's nameListId value, not on its local row id.
     */
    public static List<RelationshipModel> getAllRelationship(NameListModel nameList) {
        return new Select().from(RelationshipModel.class)
                .where("nameListId=?", nameList.getNameListId())
                .execute();
    }

    public static List<String> getNeedSyncMemberIds() {
        // The bare column name acts as the SQL condition, so only rows whose needSync is stored as
        // true are selected; with none pending the result is an empty list.
        List<MemberModel> members = new Select().from(MemberModel.class).where("needSync").execute();
        List<String> result = new ArrayList<String>();
        for (MemberModel member : members) {
            result.add(member.getBmbUserId());
        }

        return result;
    }

    /**
     * 更新或添加名单详情
     * @param nameList
     */
    public static NameListModel addOrUpdateNameList(NameListModel nameList) {
        // Upsert keyed on nameListId: with no match the argument itself is inserted; with a match
        // the existing row keeps its local id and takes the incoming field values.
        NameListModel r = new Select().from(NameListModel.class)
                .where(NameListModel.COLUMN_NAME_LIST_ID + " = ?", nameList.getNameListId()).executeSingle();

        if(r == null) {
            nameList.save();
        } else {
            r.setName(nameList.getName());
            r.setUserCount(nameList.getUserCount());
            r.setUpdateTime(nameList.getUpdateTime());
            r.setNameListId(nameList.getNameListId());
            r.setCreateTime(nameList.getCreateTime());
            r.save();
            nameList = r;
        }

        // r is null only on the insert path, where nameList itself was saved; otherwise nameList
        // was already set to r. Either way the returned object is the stored row, which callers
        // must use because relationship rows reference it.
        return r == null ? nameList : r;
    }

    /**
     * 更新到本地名单中
     * @param nameListId 名单id
     * @param newMembers 加入到此名单的新成员列表
     */
    public void addMembersRelationship(int nameListId, List<MemberModel> newMembers) {
        // Fetched once; its nameListId and the object itself go into every relationship created
        // below.
        NameListModel nameList = getNameList(nameListId);
        // One transaction covers all inserts, so an exception part way leaves none of them
        // committed.
        ActiveAndroid.beginTransaction();
        try {
            for (MemberModel newMember : newMembers) {
                // Members already linked to this list are skipped, so repeating a call with the
                // same members adds no duplicate rows.
                RelationshipModel r = new Select().from(RelationshipModel.class)
                        .where("nameListId = ?", nameListId)
                        .and("memberId = ?", newMember.getBmbUserId())
                        .executeSingle();
                if(r == null) {
                    new RelationshipModel(newMember.getBmbUserId(), nameList.getNameListId(), nameList).save();
                }
            }

            // Without this mark, endTransaction rolls the inserts back instead of committing them.
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Upsert by bmbUserId: inserts when new, otherwise copies every column from the argument onto
     * the existing row, including needSync, so an argument with needSync false clears a pending
     * sync flag.
     */
    public static void addOrUpdateMember(MemberModel member) {
        MemberModel r = new Select().from(MemberModel.class).where("bmbUserId = ?", member.getBmbUserId()).executeSingle();
        if(r == null) {
            member.save();
        } else {
            r.setUpdateTime(member.getUpdateTime());
            r.setBmbAvatar(member.getBmbAvatar());
            r.setBmbHomepage(member.getBmbHomepage());
            r.setBmbNickname(member.getBmbNickname());
            r.setBmbRelationship(member.getBmbRelationship());
            r.setBmbRemarkName(member.getBmbRemarkName());
            r.setBmbUserId(member.getBmbUserId());
            r.setNeedSync(member.isNeedSync());
            r.setBmbName(member.getBmbName());
            r.setPinyin(member.getPinyin());
            r.setPinyinSource(member.getPinyinSource());

            r.save();
        }
    }

    /**
     * 从数据库中删除名单
     * @param nameListId 名单id
     */
    public void deleteNameList(String nameListId) {
        // Removes only the name-list row; its relationship rows stay until
        // deleteRelationshipsByNameList is called.
        new Delete().from(NameListModel.class).where(NameListModel.COLUMN_NAME_LIST_ID + " = ?", nameListId).execute();
    }

    /**
     * 从数据库中删除关联
     * @param id 名单id
     */
    public void deleteRelationshipsByNameList(String id) {
        new Delete().from(RelationshipModel.class)
                .where("nameListId = ?", id)
                .execute();
    }

    /**
     * Issues one DELETE per user id with no surrounding transaction; an empty userIds list deletes
     * nothing.
     */
    public void deleteRelationships(String id, List<String> userIds) {
        for (String userId : userIds) {
            new Delete().from(RelationshipModel.class)
                    .where("nameListId=?", id)
                    .and("memberId = ?", userId)
                    .execute();
        }
    }

    public void deleteMember(String userId) {
        new Delete().from(MemberModel.class)
                .where("bmbUserId")
                .where("bmbUserId = ?", userId)
                .execute();
    }

    /**
     * Builds an unsaved NameListModel from the summary response and passes it to
     * addOrUpdateNameList, returning the stored row.
     */
    public static NameListModel updateNameList1(final NameListResponse response) {
        NameListModel group = new NameListModel();
        group.setName(response.getName());
        group.setNameListId(response.getNameListId());
        group.setUserCount(response.getUserCount());
        group.setCreateTime(response.getCreateTime());
        group.setUpdateTime(response.getUpdateTime());
        return DatabaseManager.addOrUpdateNameList(group);
    }

    public static NameListModel updateNameListAndMembers1(final NameListResponse response) {
        NameListModel nameList = updateNameList1(response);

        //删除关系 / 更新关系
        List<RelationshipModel> relationships = getAllRelationship(nameList);
        // Flags every current relationship first; the loop below clears the flag for each id the
        // server still lists, and the rows left flagged are deleted. Example: stored members A and
        // B, response ids B and C, so B is kept, C gets a new row and A is deleted.
        setAllNeedRemoveValue(true, relationships);

        List<String> ids = response.getUserIds();
        ActiveAndroid.beginTransaction();
        try {
            for (String id : ids) {
                //查找已存在的关系,若有,将为false
                boolean found = false;
                for (RelationshipModel relationship : relationships) {
                    if (relationship.getMemberId().equals(id)) {
                        relationship.setNeedRemove(false);
                        found = true;
                        break;
                    }
                }

                //未找到,插入新关系
                if (!found) {
                    // The new row is saved at once; it is not in the relationships list, so the
                    // removal pass below never sees it.
                    RelationshipModel relationship = new RelationshipModel();
                    relationship.setMemberId(id);
                    relationship.setNameListId(nameList.getNameListId());
                    relationship.setNameList(nameList);
                    relationship.save();
                }

                // Unknown ids get a placeholder member holding only the id, with needSync true so
                // a later sync can fill in its details.
                if (!isMemberExisted(id)) {
                    MemberModel member = new MemberModel();
                    member.setBmbUserId(id);
                    member.setNeedSync(true);
                    member.save();
                }
            }

            //移除那些不再有关系的关系
            for (RelationshipModel relationship : relationships) {
                // Only rows whose id was absent from the response still carry the flag.
                if (relationship.isNeedRemove()) {
                    relationship.delete();
                }
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

        return nameList;
    }

    /**
     * Changes the flag on the objects in memory without saving them, so it lasts only for the
     * current reconcile.
     */
    private static void setAllNeedRemoveValue(boolean needRemove, List<RelationshipModel> relationships) {
        for (RelationshipModel relationship : relationships) {
            relationship.setNeedRemove(needRemove);
        }
    }

    /**
     * Same reconcile as updateNameListAndMembers1, but the list fields and user ids come from the
     * detail response's group.
     */
    public static NameListModel updateNameListAndMembers(NameListDetailResponse response) {
        NameListDetail group = response.getGroup();
        NameListModel nameList = new NameListModel();
        nameList.setName(group.getName());
        nameList.setUserCount(group.getUserCount());
        nameList.setNameListId(group.getId());
        nameList.setCreateTime(group.getCreateTime());
        nameList.setUpdateTime(group.getUpdateTime());

        // Reassigned so relationships created below point at the stored row, which on update is a
        // different object carrying its local id.
        nameList = addOrUpdateNameList(nameList);

        //删除关系 / 更新关系
        List<RelationshipModel> relationships = getAllRelationship(nameList);
        setAllNeedRemoveValue(true, relationships);

        List<String> ids = group.getUserIds();
        ActiveAndroid.beginTransaction();
        try {
            for (String id : ids) {
                //查找已存在的关系,若有,将为false
                boolean found = false;
                for (RelationshipModel relationship : relationships) {
                    if (relationship.getMemberId().equals(id)) {
                        relationship.setNeedRemove(false);
                        found = true;
                        break;
                    }
                }

                //未找到,插入新关系
                if (!found) {
                    RelationshipModel relationship = new RelationshipModel();
                    relationship.setMemberId(id);
                    relationship.setNameListId(nameList.getNameListId());
                    relationship.setNameList(nameList);
                    relationship.save();
                }

                if (!isMemberExisted(id)) {
                    MemberModel member = new MemberModel();
                    member.setBmbUserId(id);
                    member.setNeedSync(true);
                    member.save();
                }
            }

            //移除那些不再有关系的关系
            for (RelationshipModel relationship : relationships) {
                if (relationship.isNeedRemove()) {
                    relationship.delete();
                }
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

        return nameList;
    }

    /**
     * Unlike loadMembers, filters on a column named NameListModel against the list's local row id
     * from getId(), not its nameListId value.
     */
    public static List<MemberModel> loadMembersFromDatabase(NameListModel nameList) {
        List<MemberModel> members = new Select().from(MemberModel.class)
                .leftJoin(RelationshipModel.class)
                .on("RelationshipModel.memberId = MemberModel.bmbUserId")
                .where("NameListModel = ?", nameList.getId()).execute();
        return members;
    }

    /**
     * Deletes the links between these users and the list in one transaction; the member rows
     * themselves are kept.
     */
    public static void removeMembers(int nameListId, List<String> bmbUserIds) {
        ActiveAndroid.beginTransaction();
        try {
            for (String bmbUserId : bmbUserIds) {
                new Delete().from(RelationshipModel.class)
                        .where("nameListId = ?", nameListId)
                        .and("memberId=?", bmbUserId)
                        .execute();
            }

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

}
