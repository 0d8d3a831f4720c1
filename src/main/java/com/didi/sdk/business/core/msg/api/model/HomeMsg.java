/*
 * Gson reads the server fields by their snake_case names, and Room stores the same object as a row
 * of broadcastcard keyed by msg_id. Fields without @SerializedName match only a JSON key spelled
 * exactly like the field, and fields without @ColumnInfo become columns named like the field.
 * equals and hashCode compare the shown content only, leaving out id, types, owner, disappear
 * time, read state and the derived pushTime, so two messages with different ids but the same
 * content count as equal.
 */
package com.didi.sdk.business.core.msg.api.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A message card of the home screen, as the home request brings it; stored per user in the table
 * broadcastcard.
 */
@Entity(tableName = "broadcastcard")
public class HomeMsg {
    /**
     * Room needs a non-null primary key, hence the empty-string default instead of null.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("msg_id")
    @ColumnInfo(name = "msg_id")
    public String mMsgId = "";
    @SerializedName("msg_type")
    @ColumnInfo(name = "msg_type")
    public int mMsgType;
    @SerializedName("msg_sub_type")
    @ColumnInfo(name = "msg_sub_type")
    public int mMsgSubType;
    /** The user the message belongs to. */
    @ColumnInfo(name = "uid")
    public String mUid;
    /** When the card stops showing, in milliseconds; 0 for never. */
    @ColumnInfo(name = "disappear_time")
    public long mDisappearTime;
    @ColumnInfo(name = "read")
    public boolean mRead;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("sub_title")
    public String mSubTitle;
    @SerializedName("text")
    public String mText;
    @SerializedName("sub_text")
    public String mSubText;
    /** Where the message comes from, e.g. a permission reminder. */
    @SerializedName("source")
    public String mSource;
    @SerializedName("push_time")
    public long mPushTimeInSeconds;
    /** A JSON object with further texts ("third_text"). */
    @SerializedName("extend_value")
    public String mExtendValue;
    /** The page the card opens. */
    @SerializedName("jump_url")
    public String mJumpUrl;
    /**
     * Room stores the button's text and url as two columns prefixed action_button_; a null button
     * is stored as nulls in both.
     */
    @SerializedName("action_button")
    @Embedded(prefix = "action_button_")
    public ActionButton mActionButton;
    @SerializedName("statistics_content")
    public String mStatisticsContent;
    /** The push time in milliseconds, set by {@link #initialize()} from the seconds the server sends. */
    @ColumnInfo(name = "pushTime")
    public transient long pushTime;

    /** Derives the local fields from those the server sent; run on each message of a loaded page. */
    public void initialize() {
        // mPushTimeInSeconds is already a long, so the product stays in long range; e.g. 1600
        // seconds becomes 1,600,000 ms. Calling it again gives the same value, since it reads only
        // the seconds.
        pushTime = mPushTimeInSeconds * 1000L;
    }

    /** The card's button: its text and the page it opens. */
    public static class ActionButton {
        @SerializedName("text")
        public String mText;
        @SerializedName("url")
        public String mUrl;

        @Override
        public boolean equals(Object o) {
            // instanceof also rejects null, and an instance of a subclass with the same text and
            // url counts as equal.
            if (!(o instanceof ActionButton)) {
                return false;
            }
            ActionButton other = (ActionButton) o;
            return Objects.equals(mText, other.mText) && Objects.equals(mUrl, other.mUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mText, mUrl);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HomeMsg)) {
            return false;
        }
        HomeMsg other = (HomeMsg) o;
        return mPushTimeInSeconds == other.mPushTimeInSeconds && Objects.equals(mTitle, other.mTitle)
                && Objects.equals(mSubTitle, other.mSubTitle) && Objects.equals(mText, other.mText)
                && Objects.equals(mSubText, other.mSubText) && Objects.equals(mSource, other.mSource)
                && Objects.equals(mExtendValue, other.mExtendValue) && Objects.equals(mJumpUrl, other.mJumpUrl)
                && Objects.equals(mActionButton, other.mActionButton)
                && Objects.equals(mStatisticsContent, other.mStatisticsContent);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so messages that are equal also hash alike.
        return Objects.hash(mTitle, mSubTitle, mText, mSubText, mSource, mPushTimeInSeconds, mExtendValue, mJumpUrl,
                mActionButton, mStatisticsContent);
    }
}
