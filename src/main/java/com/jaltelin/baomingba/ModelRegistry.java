/*
 * Builds the list of persistence model classes the app registers with ActiveAndroid.
 * modelClassArray is the raw candidate list. The static initializer copies into modelClasses only
 * the entries that ActiveAndroid's ReflectionUtils.isModel accepts, keeping array order. Both
 * fields are public, static and mutable, so whatever reads modelClasses sees the filtered result
 * plus any later changes other code makes to it.
 */
package com.jaltelin.baomingba;

import com.activeandroid.Model;
import com.activeandroid.util.ReflectionUtils;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.core.contacts.namelist.models.RelationshipModel;
import com.jaltelin.baomingba.data.db.schema.CalendarManageItem;
import com.jaltelin.baomingba.data.db.schema.ChatGroupToEventItem;
import com.jaltelin.baomingba.data.db.schema.EventAddressItem;
import com.jaltelin.baomingba.data.db.schema.EventDraftItem;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.EventItemStatus;
import com.jaltelin.baomingba.data.db.schema.EventMessageItem;
import com.jaltelin.baomingba.data.db.schema.EventSignupFormSchema;
import com.jaltelin.baomingba.data.db.schema.FlEvtSchema;
import com.jaltelin.baomingba.data.db.schema.HotEvtSchema;
import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;
import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.data.db.schema.LocalManageItem;
import com.jaltelin.baomingba.data.db.schema.MapLocationItem;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.data.db.schema.MomentCommentSchema;
import com.jaltelin.baomingba.data.db.schema.MomentEventSchema;
import com.jaltelin.baomingba.data.db.schema.OrgApplicationFormSchema;
import com.jaltelin.baomingba.data.db.schema.PaymentOrder;
import com.jaltelin.baomingba.data.db.schema.SceneModel;
import com.jaltelin.baomingba.data.db.schema.SearchRecordItem;
import com.jaltelin.baomingba.data.db.schema.ServiceRecommendEventItem;
import com.jaltelin.baomingba.data.db.schema.ServiceWindowItem;
import com.jaltelin.baomingba.data.db.schema.ValidateIdFlow;
import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.model.ChatGroupModel;
import com.jaltelin.baomingba.model.ChatGroupRelationshipModel;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.model.ContactModel;
import com.jaltelin.baomingba.model.CustomOrgModel;
import com.jaltelin.baomingba.model.FriendUserModel;
import com.jaltelin.baomingba.model.OrganizationModel;
import com.jaltelin.baomingba.model.RecommendCoverModel;
import com.jaltelin.baomingba.model.UserSettingsModel;

import java.util.ArrayList;
import java.util.List;

public class ModelRegistry {

    /**
     * Filtered result, filled once by the static block below. Because the list is public and
     * mutable, code that adds or removes entries after class loading changes what every later
     * reader sees.
     */
    public static List<Class<? extends Model>> modelClasses = new ArrayList<>();

    /**
     * Declared with the raw Class type, so the compiler does not check that entries extend Model;
     * the isModel filter does that at run time. A class left out of this array never reaches
     * modelClasses, and the array order is the order readers of modelClasses get.
     */
    public static Class[] modelClassArray = {
            ContactFriendModel.class,
            UserSettingsModel.class,
            EventItemStatus.class,
            ContactModel.class,
            FriendUserModel.class,
            MomentCommentSchema.class,
            MomentEventSchema.class,
            MapLocationItem.class,
            EventMessageItem.class,
            EventItem.class,
            ChatGroupToEventItem.class,
            EventSignupFormSchema.class,
            ChatGroupMemberModel.class,
            ChatGroupModel.class,
            ChatGroupRelationshipModel.class,
            EventAddressItem.class,
            SearchRecordItem.class,
            OrganizationModel.class,
            CustomOrgModel.class,
            NameListModel.class,
            RelationshipModel.class,
            MemberModel.class,
            CalendarManageItem.class,
            LocalManageItem.class,
            ServiceWindowItem.class,
            ServiceRecommendEventItem.class,
            SceneModel.class,
            EventDraftItem.class,
            PaymentOrder.class,
            InvitedEventItem.class,
            RecommendCoverModel.class,
            MessageCenterItem.class,
            FlEvtSchema.class,
            ValidateIdFlow.class,
            KeyValueStore.class,
            HotEvtSchema.class,
            OrgApplicationFormSchema.class
    };

    static {
        // Runs once, when the class is first loaded, so modelClasses is complete before
        // DatabaseManager reads it. A class listed twice in the array would be added twice.
        for (Class model : modelClassArray) {
            // Entries that ActiveAndroid does not accept as model types are skipped silently, with
            // no error, so a mistyped entry just vanishes from the registry.
            if (ReflectionUtils.isModel(model)) {
                // Unchecked add through the raw Class; isModel is the only guard that the element
                // really is a Model subclass.
                modelClasses.add(model);
            }
        }
    }
}
