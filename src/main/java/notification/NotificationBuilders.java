/*
 * Wraps the platform Notification.Builder so that each overridden setter returns the subclass
 * type, which keeps the extra setters for tier, badge level, group key and shortcut key reachable
 * in the middle of a call chain. Most overrides only call the parent and cast its result. The
 * three small-icon overloads also record their arguments in fields, and the NotificationSpec
 * getters read those fields back. Badge level, tier, group key and shortcut key live only in
 * public fields of the builder, and nothing here passes them to the parent builder.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

/**
 * Serves only as a container for the nested interface and builder and has no members of its own.
 */
public class NotificationBuilders {
    /** The small icon a notification is built with: an Icon, or a resource with an optional level. */
    public interface NotificationSpec {
        int getSmallIconRes();

        int getSmallIconLevel();

        Icon getSmallIcon();
    }

    /**
     * Narrowing the return type matters for chains: in new
     * TieredBuilder(ctx).setContentTitle("a").setTier(2), setTier compiles only because
     * setContentTitle here returns TieredBuilder and not the parent type. The public fields can
     * also be written directly, which skips every setter.
     */
    public static class TieredBuilder extends Notification.Builder implements NotificationSpec {
        /**
         * Starts at 0 and changes only through setBadgeLevel or a direct write.
         */
        public int badgeLevel;
        /**
         * This field is separate from the parent's group set by setGroup, and the two are never
         * synced, so setGroup("x") leaves this field null.
         */
        public String groupKey;
        /**
         * Holds the id from the last resource overload of setSmallIcon, or 0 if none was called;
         * calling the Icon overload does not clear it.
         */
        public int smallIconRes;
        /**
         * Only the two-argument resource overload writes this field, so the one-argument overload
         * leaves an earlier level in place.
         */
        public int smallIconLevel;
        /**
         * Only the Icon overload writes this field, and the resource overloads do not clear it, so
         * this field and smallIconRes can both be set at once and a reader must choose between
         * them.
         */
        public Icon smallIcon;
        /**
         * This field is independent of setShortcutId, which sends its value to the parent builder
         * only.
         */
        public String shortcutKey;
        /**
         * Starts at 0 and changes only through setTier or a direct write.
         */
        public int tier;

        public TieredBuilder(Context context) {
            super(context);
        }

        /**
         * The annotation limits this constructor to API level 26 and above; older callers must use
         * the constructor that takes only a Context.
         */
        @RequiresApi(api = 26)
        public TieredBuilder(Context context, String channelId) {
            super(context, channelId);
        }

        @Override
        @Deprecated
        public TieredBuilder setPriority(int pri) {
            // The cast succeeds because the parent setters return the builder they were called on,
            // which is this TieredBuilder; the same reasoning covers every cast-and-return
            // override below.
            return (TieredBuilder)super.setPriority(pri);
        }

        @Override
        public TieredBuilder setProgress(int max, int progress, boolean indeterminate) {
            return (TieredBuilder)super.setProgress(max, progress, indeterminate);
        }

        @Override
        public TieredBuilder setPublicVersion(Notification n) {
            return (TieredBuilder)super.setPublicVersion(n);
        }

        @Override
        public TieredBuilder setRemoteInputHistory(CharSequence[] text) {
            return (TieredBuilder)super.setRemoteInputHistory(text);
        }

        @Override
        public TieredBuilder setSettingsText(CharSequence text) {
            return (TieredBuilder)super.setSettingsText(text);
        }

        @Override
        public TieredBuilder setShortcutId(String shortcutId) {
            return (TieredBuilder)super.setShortcutId(shortcutId);
        }

        @Override
        public TieredBuilder setShowWhen(boolean show) {
            return (TieredBuilder)super.setShowWhen(show);
        }

        @Override
        public TieredBuilder setSmallIcon(@DrawableRes int icon) {
            // The parent is called first so the platform builder holds the icon, and then the id
            // is recorded for getSmallIconRes; smallIcon and smallIconLevel are left as they were.
            super.setSmallIcon(icon);
            this.smallIconRes = icon;
            return this;
        }

        @Override
        public TieredBuilder setSmallIcon(@DrawableRes int icon, int level) {
            super.setSmallIcon(icon, level);
            this.smallIconRes = icon;
            // For example, setSmallIcon(a, 3) followed by setSmallIcon(b) leaves smallIconRes = b
            // and smallIconLevel = 3, because the one-argument overload never resets the level.
            this.smallIconLevel = level;
            return this;
        }

        @Override
        public TieredBuilder setSmallIcon(Icon icon) {
            super.setSmallIcon(icon);
            // The same Icon reference that was handed to the parent is stored here and returned by
            // getSmallIcon.
            this.smallIcon = icon;
            return this;
        }

        @Override
        public TieredBuilder setSortKey(String sortKey) {
            return (TieredBuilder)super.setSortKey(sortKey);
        }

        @Override
        @Deprecated
        public TieredBuilder setSound(Uri sound) {
            return (TieredBuilder)super.setSound(sound);
        }

        @Override
        @Deprecated
        public TieredBuilder setSound(Uri sound, int streamType) {
            return (TieredBuilder)super.setSound(sound, streamType);
        }

        @Override
        @Deprecated
        public TieredBuilder setSound(Uri sound, AudioAttributes audioAttributes) {
            return (TieredBuilder)super.setSound(sound, audioAttributes);
        }

        @Override
        @Deprecated
        public TieredBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
            return (TieredBuilder)super.addAction(icon, title, intent);
        }

        @Override
        public TieredBuilder setGroupAlertBehavior(int groupAlertBehavior) {
            return (TieredBuilder)super.setGroupAlertBehavior(groupAlertBehavior);
        }

        @Override
        public TieredBuilder setBubbleMetadata(Notification.BubbleMetadata data) {
            return (TieredBuilder)super.setBubbleMetadata(data);
        }

        @Override
        @Deprecated
        public TieredBuilder setDefaults(int defaults) {
            return (TieredBuilder)super.setDefaults(defaults);
        }

        @Override
        public TieredBuilder setLargeIcon(Bitmap b) {
            return (TieredBuilder)super.setLargeIcon(b);
        }

        @Override
        public TieredBuilder setActions(Notification.Action... actions) {
            return (TieredBuilder)super.setActions(actions);
        }

        @Override
        public TieredBuilder addAction(Notification.Action action) {
            return (TieredBuilder)super.addAction(action);
        }

        @Override
        public TieredBuilder setChannelId(String channelId) {
            return (TieredBuilder)super.setChannelId(channelId);
        }

        @Override
        public TieredBuilder setAllowSystemGeneratedContextualActions(boolean allowed) {
            return (TieredBuilder)super.setAllowSystemGeneratedContextualActions(allowed);
        }

        @Override
        public TieredBuilder addExtras(Bundle extras) {
            return (TieredBuilder)super.addExtras(extras);
        }

        @Override
        public TieredBuilder setCustomBigContentView(RemoteViews contentView) {
            return (TieredBuilder)super.setCustomBigContentView(contentView);
        }

        @Override
        public TieredBuilder setExtras(Bundle extras) {
            return (TieredBuilder)super.setExtras(extras);
        }

        @Override
        public TieredBuilder setLocusId(LocusId locusId) {
            return (TieredBuilder)super.setLocusId(locusId);
        }

        @Override
        @Deprecated
        public TieredBuilder setContent(RemoteViews views) {
            return (TieredBuilder)super.setContent(views);
        }

        @Override
        @Deprecated
        public TieredBuilder setLights(@ColorInt int argb, int onMs, int offMs) {
            return (TieredBuilder)super.setLights(argb, onMs, offMs);
        }

        public int getBadgeLevel() {
            return this.badgeLevel;
        }

        @Override
        public TieredBuilder setCustomContentView(RemoteViews contentView) {
            return (TieredBuilder)super.setCustomContentView(contentView);
        }

        public String getGroupKey() {
            return this.groupKey;
        }

        @Override
        public TieredBuilder setDeleteIntent(PendingIntent intent) {
            return (TieredBuilder)super.setDeleteIntent(intent);
        }

        @Override
        public TieredBuilder setGroupSummary(boolean isGroupSummary) {
            return (TieredBuilder)super.setGroupSummary(isGroupSummary);
        }

        public String getShortcutKey() {
            return this.shortcutKey;
        }

        /**
         * Only stores the value and returns this so the chain can continue; unlike the overrides,
         * it makes no call to the parent.
         */
        public TieredBuilder setBadgeLevel(int level) {
            this.badgeLevel = level;
            return this;
        }

        @Override
        public TieredBuilder setAutoCancel(boolean autoCancel) {
            return (TieredBuilder)super.setAutoCancel(autoCancel);
        }

        @Override
        public TieredBuilder setGroup(String groupKey) {
            // Sets only the parent builder's group; the groupKey field and getGroupKey are not
            // affected.
            return (TieredBuilder)super.setGroup(groupKey);
        }

        @Override
        public TieredBuilder setLargeIcon(Icon icon) {
            return (TieredBuilder)super.setLargeIcon(icon);
        }

        @Override
        public TieredBuilder setColorized(boolean colorize) {
            return (TieredBuilder)super.setColorized(colorize);
        }

        @Override
        public TieredBuilder setBadgeIconType(int icon) {
            return (TieredBuilder)super.setBadgeIconType(icon);
        }

        @Override
        public TieredBuilder setCustomHeadsUpContentView(RemoteViews contentView) {
            return (TieredBuilder)super.setCustomHeadsUpContentView(contentView);
        }

        public int getTier() {
            return this.tier;
        }

        /**
         * Stores the key only in this builder, unlike setShortcutId, which goes to the parent.
         */
        public TieredBuilder setShortcutKey(String key) {
            this.shortcutKey = key;
            return this;
        }

        @Override
        public TieredBuilder setContentText(CharSequence text) {
            return (TieredBuilder)super.setContentText(text);
        }

        @Override
        public TieredBuilder setOngoing(boolean ongoing) {
            return (TieredBuilder)super.setOngoing(ongoing);
        }

        @Override
        public TieredBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            return (TieredBuilder)super.setOnlyAlertOnce(onlyAlertOnce);
        }

        @Override
        public TieredBuilder setCategory(String category) {
            return (TieredBuilder)super.setCategory(category);
        }

        @Override
        public TieredBuilder setChronometerCountDown(boolean countsDown) {
            return (TieredBuilder)super.setChronometerCountDown(countsDown);
        }

        @Override
        public TieredBuilder setFullScreenIntent(PendingIntent intent,  boolean highPriority) {
            return (TieredBuilder)super.setFullScreenIntent(intent, highPriority);
        }

        @Override
        public TieredBuilder addPerson(String uri) {
            return (TieredBuilder)super.addPerson(uri);
        }

        /**
         * Together with getSmallIcon and getSmallIconRes, this implements NotificationSpec by
         * returning the recorded value as it stands, which is 0 or null if no matching overload
         * ran.
         */
        public int getSmallIconLevel() {
            return this.smallIconLevel;
        }

        public Icon getSmallIcon() {
            return this.smallIcon;
        }

        @Override
        public TieredBuilder setNumber(int number) {
            return (TieredBuilder)super.setNumber(number);
        }

        @Override
        public TieredBuilder addPerson(Person person) {
            return (TieredBuilder)super.addPerson(person);
        }

        public int getSmallIconRes() {
            return this.smallIconRes;
        }

        @Override
        public TieredBuilder setContentIntent(PendingIntent intent) {
            return (TieredBuilder)super.setContentIntent(intent);
        }

        @Override
        @Deprecated
        public TieredBuilder setContentInfo(CharSequence info) {
            return (TieredBuilder)super.setContentInfo(info);
        }

        @Override
        public TieredBuilder setLocalOnly(boolean localOnly) {
            return (TieredBuilder)super.setLocalOnly(localOnly);
        }

        @Override
        public TieredBuilder setColor(int argb) {
            return (TieredBuilder)super.setColor(argb);
        }

        /**
         * Updates only the local field and does not call the parent's setGroup.
         */
        public TieredBuilder setGroupKey(String groupKey) {
            this.groupKey = groupKey;
            return this;
        }

        @Override
        public TieredBuilder setContentTitle(CharSequence title) {
            return (TieredBuilder)super.setContentTitle(title);
        }

        /**
         * Stores the tier only in this builder so later code can read it through getTier.
         */
        public TieredBuilder setTier(int tier) {
            this.tier = tier;
            return this;
        }

        @Override
        public TieredBuilder extend(Notification.Extender extender) {
            return (TieredBuilder)super.extend(extender);
        }

        @Override
        public TieredBuilder setStyle(Notification.Style style) {
            return (TieredBuilder)super.setStyle(style);
        }

        @Override
        public TieredBuilder setSubText(CharSequence text) {
            return (TieredBuilder)super.setSubText(text);
        }

        @Override
        public TieredBuilder setTicker(CharSequence tickerText) {
            return (TieredBuilder)super.setTicker(tickerText);
        }

        @Override
        @Deprecated
        public TieredBuilder setTicker(CharSequence tickerText,  RemoteViews views) {
            return (TieredBuilder)super.setTicker(tickerText, views);
        }

        @Override
        public TieredBuilder setTimeoutAfter(long durationMs) {
            return (TieredBuilder)super.setTimeoutAfter(durationMs);
        }

        @Override
        public TieredBuilder setUsesChronometer(boolean b) {
            return (TieredBuilder)super.setUsesChronometer(b);
        }

        @Override
        @Deprecated
        public TieredBuilder setVibrate(long[] pattern) {
            return (TieredBuilder)super.setVibrate(pattern);
        }

        @Override
        public TieredBuilder setVisibility(int visibility) {
            return (TieredBuilder)super.setVisibility(visibility);
        }

        @Override
        public TieredBuilder setWhen(long when) {
            return (TieredBuilder)super.setWhen(when);
        }
    }
}
