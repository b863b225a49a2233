/*
 * Drives the event detail list as a sequence of typed widgets built from an EventDetailModel. Each
 * getCount call rebuilds itemTypes, a position-to-type table, from the model's category and
 * optional sections, and records where the group, sign-up, reward, tip and comment rows land.
 * getItemViewType, createItem, bindItem and resolveItemId all read that table, so they follow the
 * layout of the latest getCount. setEventDetail and reload trigger a rebuild through
 * notifyDataSetChanged, while onRewardShown edits the model's reward list in place. Comment input
 * and scrolling requests go to the CommentInputProvider given to setHost.
 */
package com.jaltelin.baomingba.core.event;

import android.util.SparseIntArray;
import android.view.View;

import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.BMBCommentInputBar;
import com.jaltelin.baomingba.core.event.component.ArticlePublisherWidget;
import com.jaltelin.baomingba.core.event.component.BallotDetailWidget;
import com.jaltelin.baomingba.core.event.component.BallotInfoWidget;
import com.jaltelin.baomingba.core.event.component.BarrierWidget;
import com.jaltelin.baomingba.core.event.component.CommentInputHost;
import com.jaltelin.baomingba.core.event.component.EventActivityOrgWidget;
import com.jaltelin.baomingba.core.event.component.EventDetailAgendaWidget;
import com.jaltelin.baomingba.core.event.component.EventComponent;
import com.jaltelin.baomingba.core.event.component.EventContactWidget;
import com.jaltelin.baomingba.core.event.component.EventDetailCommentsWidget;
import com.jaltelin.baomingba.core.event.component.EventDetailPhotoWallWidget;
import com.jaltelin.baomingba.core.event.component.EventDetailSignUpsWidget;
import com.jaltelin.baomingba.core.event.component.EventDetailTimeWidget;
import com.jaltelin.baomingba.core.event.component.EventDetailGuestWidget;
import com.jaltelin.baomingba.core.event.component.EventHeadWidget;
import com.jaltelin.baomingba.core.event.component.EventIntroWidget;
import com.jaltelin.baomingba.core.event.component.EventLocationWidget;
import com.jaltelin.baomingba.core.event.component.EventOrgWidget;
import com.jaltelin.baomingba.core.event.component.EventRewardEntryWidget;
import com.jaltelin.baomingba.core.event.component.EventTitleWidget;
import com.jaltelin.baomingba.core.event.component.EventTypeWidget;
import com.jaltelin.baomingba.core.event.component.LongSeparatorWidget;
import com.jaltelin.baomingba.core.event.component.Reloadable;
import com.jaltelin.baomingba.core.event.component.RewardCallback;
import com.jaltelin.baomingba.core.event.component.ShortSeparatorWidget;
import com.jaltelin.baomingba.core.event.component.WidgetListAdapter;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.model.EventAddress;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.EventRewardModel;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class EventDetailAdapter extends WidgetListAdapter implements CommentInputHost, Reloadable, RewardCallback {

  /**
   * Position-to-type table, cleared and refilled by getCount; SparseIntArray.get returns 0 for a
   * missing key, which matters when addItem looks up position -1.
   */
  SparseIntArray itemTypes = new SparseIntArray();
  private boolean previewMode = false;

  private EventDetailModel eventDetail;

  /**
   * Row positions stored by getCount when the matching section is added; they start at -1 and are
   * not reset when a later getCount leaves the section out, so the public getters re-check the
   * section's condition first.
   */
  private int rewardIndex = -1;
  private int commentIndex = -1;
  private int groupIndex = -1;
  private int tipIndex = -1;
  private int signUpsIndex = -1;

  private CommentInputProvider host;
  /**
   * Created once and reused by later createItem calls, so the same widget and its render listener
   * survive list rebuilds.
   */
  private EventIntroWidget introWidget;
  /**
   * Replaced on each type-19 createItem; getCommentsView reads the latest one.
   */
  private EventDetailCommentsWidget commentsWidget;

  @Override
  public int getCount() {
    // No model yet: the list is empty and itemTypes keeps whatever it held.
    if (eventDetail == null) return 0;

    // The whole layout is recomputed on every call, so itemCount is the position the next appended
    // row takes.
    itemCount = 0;
    itemTypes.clear();

    // 简介未展开时只显示头部、标题和简介
    if (hasIntro()) {
      // While collapsed the count is always 3; reload sets introExpanded so later calls fall
      // through to the full layout.
      if (!introExpanded) {
        addItem(3);
        addItem(4);
        addItem(11);
        return itemCount;
      }
    } else if(host != null){
      host.onDataChanged();
    }

    addItem(3);
    // Long separator (type 1) after the head only when there are no photos and the category is not
    // 5.
    if (!shouldShowPhotos() && !isCategoryFive()) {
      addItem(1);
    }

    addItem(4);

    if (isPlainLayout()) addItem(5);

    // Category 3 gets a barrier and ballot info (9), category 5 only the article publisher (20);
    // others get barrier and time (6), then, unless category 2, location (7, only with a visible
    // address) and contact (8), each behind a short separator.
    if (isCategoryThree()) {
      addItem(2);
      addItem(9);
    } else if (isCategoryFive()) {
      addItem(20);
    } else {
      addItem(2);
      addItem(6);
      if (!isCategoryTwo()) {
        if (hasAddress()) {
          addItem(0);
          addItem(7);
        }

        addItem(0);
        addItem(8);
      }
    }

    if (!isCategoryFive())
      addItem(2);

    if (hasOrganizers())
      addItem(10);

    if(hasAuthActivityOrganizers())
      addItem(21);

    // Example: not category 5, no organizers or activity organizers, with an intro: the barrier
    // added after the main block is directly followed by this barrier, which addItem drops, so the
    // rows end ...,2,11.
    if (hasIntro()) {
      addItem(2);
      addItem(11);
    }

    if (hasAgendas()) {
      // Short separator only when organizers or the intro already sit above the agenda.
      if (hasOrganizers() || hasIntro())
        addItem(0);
      addItem(12);
    }

    if (hasGuests()) {
      if (hasOrganizers() || hasIntro() || hasAgendas())
        addItem(0);
      addItem(13);
    }


    if (hasPhotoWall()) {
      addItem(2);
      addItem(14);
    }

    // Category 3 shows the ballot detail (15) in place of any sign-up list (16); each stored index
    // equals itemCount before addItem because non-separator types are always appended at that
    // position.
    if(isCategoryThree()){
      addItem(2);
      groupIndex = itemCount;
      addItem(15);
    } else if(hasSignUpList()){

      addItem(2);
      signUpsIndex = itemCount;
      addItem(16);
    }

    if (hasRewardUsers()) {
      addItem(2);
      rewardIndex = itemCount;
      addItem(17);
    }

    // When a reward list is present the tip entry (18) shares its barrier instead of adding
    // another.
    if (isTipControl()) {
      if (!hasRewardUsers())
        addItem(2);
      tipIndex = itemCount;
      addItem(18);
    }

    if (shouldShowComments()) {
      addItem(2);
      commentIndex = itemCount;
      addItem(19);
    }

    return itemCount;
  }

  /**
   * Only these categories get the type row (5).
   */
  private boolean isPlainLayout() {
    return !isCategoryThree() && !isCategoryFive();
  }

  private boolean isCategoryFive() {
    return eventDetail.getActCat() == 5;
  }

  /**
   * -1 whenever the section is absent, regardless of a stale stored index.
   */
  public int getGroupPosition() {
    if (isCategoryThree()) return groupIndex;
    return -1;
  }

  public int getTipPosition() {
    if (isTipControl()) return tipIndex;
    return -1;
  }

  public int getSignUpsPosition() {
    if (hasSignUpList()) return signUpsIndex;
    return -1;
  }

  int itemCount;
  private boolean introExpanded = false;

  /**
   * Switches getCount from the three-row collapsed layout to the full one, refreshes the list and
   * then notifies the host.
   */
  @Override
  public void reload() {
    introExpanded = true;

    notifyDataSetChanged();
    if(host != null)
      host.onDataChanged();
  }

  public void setHost(CommentInputProvider host) {
    this.host = host;
  }

  private boolean shouldShowComments() {
    return !previewMode && !isCategoryFive();
  }

  /**
   * Tip entry only for categories 0 and 5 with the model's tip control on.
   */
  private boolean isTipControl() {
    return isCategoryZeroOrFive() && eventDetail.isTipControl();
  }

  /**
   * Requires a positive count and a non-null list, so a count of 0 hides the section even if the
   * list has entries.
   */
  private boolean hasRewardUsers() {
    return isCategoryZeroOrFive() && eventDetail.isTipControl()
            && eventDetail.getRewardUserCount() > 0 && eventDetail.getRewardUsers() != null;
  }

  private boolean isCategoryZeroOrFive() {
    return eventDetail.getActCat() == 0 || eventDetail.getActCat() == 5;
  }

  /**
   * Not category 5, anonSignUp not 1, at least one sign-up, and recFlag 2 or 3 only once the event
   * has ended.
   */
  private boolean hasSignUpList(){
    return !isCategoryFive() &&
            eventDetail.getAnonSignUp() != 1 && eventDetail.getSignUpCount() != 0
                    && ((eventDetail.getRecFlag() != 2 && eventDetail.getRecFlag() != 3)
                    || eventDetail.isEventEnded());
  }

  /**
   * Category 0 with photo wall control on, and either photos counted or a non-blank default photo
   * wall.
   */
  private boolean hasPhotoWall() {
    return eventDetail.getActCat() == 0 && eventDetail.isPhotowallControl() &&
            (eventDetail.getPhotoWallCount() != 0 || !StringUtil.isBlank(eventDetail.getDefPhotoWall()));
  }

  private boolean hasGuests() {
    return !isCategoryFive() && !CollectionUtils.isCollectionEmpty(eventDetail.getGuests());
  }

  private boolean hasAddress() {
    EventAddress address = eventDetail.getAddress();
    return !eventDetail.isHideAddr() && (address != null && !StringUtil.isBlank(address.getLongAddress()));
  }

  /**
   * Authenticated organizers count for org activities, custom organizers only for category 2;
   * category 5 never shows organizers.
   */
  private boolean hasOrganizers() {
    if(!isCategoryFive()){
      boolean hasOrg = eventDetail.isOrgActivity() && !CollectionUtils.isCollectionEmpty(eventDetail.getAuthenticatedOrganizers());;
      boolean hasCustomOrg = isCategoryTwo() && !CollectionUtils.isCollectionEmpty(eventDetail.getCustomOrganizers());
      return hasOrg || hasCustomOrg;
    }
    return false;


  }

  /**
   * Unlike the other checks this one applies to every category, including 5.
   */
  private boolean hasAuthActivityOrganizers(){
    return !CollectionUtils.isCollectionEmpty(eventDetail.getAuthActivityOrganizers());
  }

  private boolean hasIntro() {
    return !isCategoryTwo() && !StringUtil.isBlank(eventDetail.getIntro());
  }

  private boolean hasAgendas() {
    return !isCategoryFive() && !CollectionUtils.isCollectionEmpty(eventDetail.getAgendas());
  }

  private boolean isCategoryTwo() {
    return eventDetail.getActCat() == 2;
  }

  private boolean isCategoryThree() {
    return eventDetail.getActCat() == 3;
  }

  // 分隔类型(0、1、2)不会连续重复加入
  private void addItem(int index){
    if(itemTypes.get(itemCount - 1) != index || (index != 0 && index != 1 && index != 2)){
      itemCount ++;
      itemTypes.put(itemCount - 1, index);
    }
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public int getItemViewType(int position) {
    return itemTypes.get(position);
  }

  @Override
  public int getViewTypeCount() {
    return 22;
  }

  public void setPreviewMode(boolean previewMode) {
    this.previewMode = previewMode;
  }

  public void setEventDetail(EventDetailModel eventDetail) {
    this.eventDetail = eventDetail;
    notifyDataSetChanged();
  }

  @Override
  protected long resolveItemId(int position) {
    // The mask stops a negative int from sign-extending; e.g. type 19 at position 12 gives (19 <<
    // 32) | 12 = 81604378636, so equal positions with different types get different ids.
    long type = getItemViewType(position) & 0xffffffffL;
    long index = position & 0xffffffffL;
    return (type << 32) | index;
  }

  @Override
  protected EventComponent createItem(int position) {
    EventComponent widget;

    // The type comes from the table built by the latest getCount; any type outside 0 to 21 falls
    // back to a barrier.
    switch (getItemViewType(position)) {
      case 0: widget = new ShortSeparatorWidget(); break;
      case 1: widget = new LongSeparatorWidget(); break;
      case 2: widget = new BarrierWidget(); break;
      case 3: widget = EventHeadWidget.newInstance(eventDetail); break;
      case 4: widget = EventTitleWidget.newInstance(eventDetail.getTitle()); break;
      case 5: widget = EventTypeWidget.newInstance(eventDetail); break;
      case 6: widget = EventDetailTimeWidget.newInstance(eventDetail); break;
      case 7: widget = EventLocationWidget.newInstance(eventDetail); break;
      case 8: widget = EventContactWidget.newInstance(eventDetail); break;
      case 9: widget = BallotInfoWidget.newInstance(eventDetail); break;
      case 10: widget = EventOrgWidget.newInstance(eventDetail); break;
      case 11:
        // Only the first creation sets this adapter as the intro widget's render listener.
        if(null == introWidget){
          introWidget = EventIntroWidget.newInstance(eventDetail);
          introWidget.setRenderListener(this);
        }
        widget = introWidget;
        break;
      case 12: widget = EventDetailAgendaWidget.fromDetail(eventDetail); break;
      case 13: widget = EventDetailGuestWidget.newInstance(eventDetail); break;
      case 14: widget = EventDetailPhotoWallWidget.newInstance(eventDetail); break;
      case 15: widget = BallotDetailWidget.create(eventDetail, previewMode); break;
      case 16: widget = EventDetailSignUpsWidget.newInstance(eventDetail, false, false); break;
      // Reading rewardJustAdded here clears it, so only the first create or bind of type 17 after
      // onRewardShown passes true.
      case 17: widget = EventDetailSignUpsWidget.newInstance(eventDetail, true, rewardJustAdded);
        rewardJustAdded = false;
        break;
      case 18: widget = EventRewardEntryWidget.newInstance(eventDetail); ((EventRewardEntryWidget)widget).setListener(this); break;
      case 19: commentsWidget = EventDetailCommentsWidget.newInstance(eventDetail);
        commentsWidget.setInputBarProvider(this);
        widget = commentsWidget;
        break;
      case 20: widget = ArticlePublisherWidget.newInstance(eventDetail); break;
      case 21: widget = EventActivityOrgWidget.newInstance(eventDetail);break;
      default: widget = new BarrierWidget();
    }

    return widget;
  }

  @Override
  protected void bindItem(int position, EventComponent widget) {
    // Types 0 to 3 have no case and are not rebound here.
    switch (getItemViewType(position)) {
      case 4: ((EventTitleWidget) widget).setTitle(eventDetail.getTitle()); break;
      case 5: ((EventTypeWidget) widget).bindEvent(eventDetail); break;
      case 6: ((EventDetailTimeWidget) widget).bindData(eventDetail); break;
      case 7: ((EventLocationWidget) widget).bindModel(eventDetail); break;
      case 8: ((EventContactWidget) widget).bindDetail(eventDetail); break;
      case 9: ((BallotInfoWidget) widget).bindModel(eventDetail); break;
      case 10: ((EventOrgWidget) widget).bindModel(eventDetail); break;
      case 11: ((EventIntroWidget) widget).bindModel(eventDetail); break;
      case 12: ((EventDetailAgendaWidget) widget).bindModel(eventDetail); break;
      case 13: ((EventDetailGuestWidget) widget).bindModel(eventDetail); break;
      case 14: ((EventDetailPhotoWallWidget) widget).setEventModel(eventDetail); break;
      case 15: ((BallotDetailWidget) widget).bind(eventDetail, previewMode); break;
      case 16: ((EventDetailSignUpsWidget) widget).bindData(eventDetail, false, false); break;
      case 17: ((EventDetailSignUpsWidget) widget).bindData(eventDetail, true, rewardJustAdded); rewardJustAdded = false; break;
      case 18: ((EventRewardEntryWidget) widget).bindEvent(eventDetail); break;
      case 19: ((EventDetailCommentsWidget) widget).setEventModel(eventDetail); break;
      case 20: ((ArticlePublisherWidget) widget).bindModel(eventDetail); break;
      case 21: ((EventActivityOrgWidget) widget).bindDetail(eventDetail); break;
    }
  }

  public boolean shouldShowPhotos() {
    return eventDetail != null && eventDetail.hasPhotos() && !isCategoryFive();
  }

  public int getCommentPosition() {
    return shouldShowComments() ? commentIndex : -1;
  }

  public boolean isDataReady(){
    return eventDetail != null && !previewMode;
  }

  /**
   * Id of the last comment in the model's list, or -1 when it is null or empty; needs
   * setEventDetail to have run.
   */
  public long getLastCommentId() {
    List<CommentModel> comments = eventDetail.getComments();
    if (comments != null && comments.size() > 0)
      return comments.get(comments.size() - 1).getId();
    else return -1;
  }

  public void scrollToComments() {
    // commentIndex is -1 until a getCount has added the comments section.
    invalidatePosition(commentIndex);
  }

  private boolean rewardJustAdded;

  // 本地把当前用户加入打赏列表并刷新
  @Override
  public void onRewardShown() {
    PersonInfo1 personInfo1 = AccountManager.getInstance().getAccountInfo();
    String userId = personInfo1.getUserId();
    String nickname = personInfo1.getUsername();
    String headPhoto = personInfo1.getHeadPhoto();
    // createdAt and the 7 passed below are fixed values, not read from the account.
    long createdAt = 1449393560318l;
    EventRewardModel rewardModel = new EventRewardModel(userId, nickname, createdAt, headPhoto, 7, null);

    rewardJustAdded = true;

    // With an existing list the user is prepended and the count raised only if the first entry is
    // not already this user, so repeated calls add no second copy at the head; only the reward row
    // is redrawn.
    if(hasRewardUsers()){
      if(!eventDetail.getRewardUsers().get(0).getUserId().equals(rewardModel.getUserId())){
        eventDetail.getRewardUsers().add(0, rewardModel);
        eventDetail.setRewardUserCount(eventDetail.getRewardUserCount() + 1);
      }
      invalidatePosition(rewardIndex);
    }else if(CollectionUtils.isCollectionEmpty(eventDetail.getRewardUsers())){
      List<EventRewardModel> users = new ArrayList<>();
      users.add(rewardModel);
      eventDetail.setRewardUsers(users);
      eventDetail.setRewardUserCount(1);

      notifyDataSetChanged();
    }
  }

  public View getCommentsView() {
    // Null until a comments widget has been created.
    return commentsWidget == null ? null : commentsWidget.getCommentBar();
  }

  @Override
  public BMBCommentInputBar getInputBar() {
    // Null when no host has been set.
    if(host != null)
      return host.getInputBar();
    else return null;
  }

  @Override
  public void setInputOffset(int offset) {
    // Scrolls the list by offset pixels over 50 ms.
    getListView().smoothScrollBy(offset, 50);
  }
}
