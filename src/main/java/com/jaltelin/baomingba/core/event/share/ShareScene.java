/*
 * Defines the predefined channel sets that the share panel takes in its arguments to decide which
 * items to dim. Each scene holds a main list that isAllowed checks and a secondary list, which
 * every constructor shown sets empty. Both lists are written to the Parcel and read back in the
 * same order. The restored ShareChannel objects are new instances, and isAllowed still matches
 * them through equals.
 */
package com.jaltelin.baomingba.core.event.share;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShareScene implements Parcelable {
    /**
     * Lists no channels, so isAllowed is true for every channel.
     */
    public final static ShareScene EMPTY = new ShareScene();
    public final static ShareScene FULL_SHARE  = new ShareScene(Arrays.asList(
            ShareChannel.BMB_LIST, ShareChannel.INVITATION, ShareChannel.SMS,
            ShareChannel.MAIL, ShareChannel.LINK, ShareChannel.QRCODE, ShareChannel.REPORT));

    public final static ShareScene FULL_LINK_SHARE = new ShareScene(Arrays.asList(
            ShareChannel.BMB_LIST, ShareChannel.INVITATION, ShareChannel.SMS,
            ShareChannel.MAIL, ShareChannel.LINK, ShareChannel.QRCODE));

    public final static ShareScene REPORT_SHARE = new ShareScene(Arrays.asList(
            ShareChannel.BMB_LIST, ShareChannel.INVITATION, ShareChannel.SMS,
            ShareChannel.MAIL, ShareChannel.QRCODE, ShareChannel.REPORT));

    public final static ShareScene LINK_SHARE = new ShareScene(Arrays.asList(
            ShareChannel.INVITATION, ShareChannel.SMS, ShareChannel.MAIL,
            ShareChannel.LINK, ShareChannel.QRCODE));

    public final static ShareScene PRIVATE_SHARE = new ShareScene(Arrays.asList(
            ShareChannel.INVITATION, ShareChannel.SMS, ShareChannel.MAIL,
            ShareChannel.BMB_LIST, ShareChannel.QRCODE));


    /**
     * Keeps the given fixed-size list as it is and sets no secondary channels.
     */
    private ShareScene(List<ShareChannel> channels) {
        this.channels = channels;
        secondaryChannels = Collections.emptyList();
    }

    List<ShareChannel> channels;
    List<ShareChannel> secondaryChannels;

    private ShareScene() {
        channels = Collections.emptyList();
        secondaryChannels = Collections.emptyList();
    }

    // Channels listed in this scene are the ones shown disabled.
    public boolean isAllowed(ShareChannel channel) {
        // contains goes through ShareChannel.equals, so a channel restored from a Parcel is
        // recognised the same as a static one.
        return !channels.contains(channel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // channels are written before secondaryChannels, which is the order the Parcel constructor
        // reads them back.
        dest.writeTypedList(channels);
        dest.writeTypedList(secondaryChannels);
    }

    protected ShareScene(Parcel in) {
        // Both lists come back as new ArrayLists of new ShareChannel objects, so a restored scene
        // is never the same object as a static constant like FULL_SHARE.
        this.channels = in.createTypedArrayList(ShareChannel.CREATOR);
        this.secondaryChannels = in.createTypedArrayList(ShareChannel.CREATOR);
    }

    public static final Parcelable.Creator<ShareScene> CREATOR = new ShareSceneCreator();
}
