/*
 * Keeps the local friend list in step with the server. refreshFriends fetches friends over HTTP on
 * the io scheduler and hands the response to FriendsCallback on the main thread. saveFriends runs
 * FriendsOnSubscribe on io and delivers the result to ContactsSyncedAction on the main thread, or
 * posts a failed ContactsLoadedEvent on error. loadFriends and mergeFriends share friendsById:
 * mergeFriends reads it, so loadFriends must have filled it first, and mergeFriends leaves it null
 * afterwards.
 */
package com.jaltelin.baomingba.cache;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.model.ContactInviterModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.startup.FriendsResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ContactManager extends AccountListener {

    private static ContactManager instance;

    public static synchronized ContactManager getInstance(){
        if(instance==null){
            instance = new ContactManager();
        }
        return instance;
    }

    int pendingCount;

    /**
     * Read and then set to null by ContactsSyncedAction when it posts the loaded event.
     */
    List<ContactInviterModel> inviters;

    /**
     * Local friends keyed by user id; null before loadFriends and after mergeFriends.
     */
    private HashMap<String,ContactFriendModel> friendsById;

    /**
     * Marks every local friend as unsynced, so mergeFriends can delete any friend still unsynced
     * after merging; for duplicate user ids the later row wins in the map.
     */
    final void loadFriends(){
        List<ContactFriendModel> models = new Select().from(ContactFriendModel.class).execute();
        friendsById = new HashMap<String,ContactFriendModel>();
        for(int i=0;i<models.size();i++){
            ContactFriendModel model = models.get(i);
            model.setSynced(false);
            friendsById.put(model.getUserId(), model);
        }
    }

    /**
     * Success goes to ContactsSyncedAction; any error posts ContactsLoadedEvent(false) instead.
     */
    void saveFriends(FriendsResponse response){
        Observable<List<ContactFriendModel>> observable = Observable.create(new FriendsOnSubscribe(this,response));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactsSyncedAction(this), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        de.greenrobot.event.EventBus.getDefault().post(new ContactsLoadedEvent(false));
                    }
                });
    }

    void mergeFriends(List<ContactFriendModel> friends){
        Iterator<ContactFriendModel> iterator = friends.iterator();
        while(iterator.hasNext()){
            ContactFriendModel friend = iterator.next();
            // A server friend whose id matches a local one is merged into the local row; any other
            // server friend is saved as a new row.
            if(friendsById.containsKey(friend.getUserId())){
                ContactFriendModel localModel = friendsById.get(friend.getUserId());
                ContactFriendModel.mergeContactAndSave(localModel,friend);
            }else{
                friend.save();
            }
        }
        // Local friends still unsynced are deleted by user id: with local A and B but only A from
        // the server, B is never touched after loadFriends, so its row is deleted.
        Iterator<Map.Entry<String,ContactFriendModel>> iterator2 = friendsById.entrySet().iterator();
        while(iterator2.hasNext()){
            Map.Entry<String, ContactFriendModel> entry = iterator2.next();
            if(entry.getValue().isSynced() == false){
                new Delete().from(ContactFriendModel.class).where("userId = ?", entry.getKey()).execute();
            }
        }
        // After this a second mergeFriends without a new loadFriends throws NullPointerException
        // at the containsKey call.
        friendsById.clear();
        friendsById = null;
    }

    public Observable<List<ContactFriendModel>> observeFriends(){
        return Observable.create(new LocalFriendsOnSubscribe(this));
    }

    public void refreshFriends(){
        Observable<FriendsResponse> observable = HttpClient.getService().getFriends();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FriendsCallback(this));
    }
}
