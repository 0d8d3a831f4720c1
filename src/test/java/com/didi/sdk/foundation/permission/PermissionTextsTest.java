/*
 * Checks under Robolectric that the permission text getters return exactly the strings held in the
 * app's resources, filling in the format argument where a resource takes one. The channel test
 * sets a ChannelInfo on the ConfigHolder singleton and reads PermissionConfig after each change.
 * The results show that the getters read the channel on every call. The @After hook clears the
 * channel so that no later test starts with one set.
 */
package com.didi.sdk.foundation.permission;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.didi.sdk.business.api.ConfigHolder;
import com.didi.sdk.business.api.HHAppInfoApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The permission tip texts of both channels, read from the string resources. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTextsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void hhTextsTakeTheAppName() {
        // The sdcard text is a format resource. The expected value passes the app name from
        // HHAppInfoApi into getString, so the getter must fill in that same argument.
        assertEquals(context.getString(R.string.hh_sdcard_permission_tips_window_content,
                        HHAppInfoApi.getInstance().getAppName()),
                HHPermissionConstants.sdcardTipsWindowContent());
        assertEquals(context.getString(R.string.hh_mic_permission_tips_window_content),
                HHPermissionConstants.micTipsWindowContent());
    }

    @Test
    public void kfTextsComeFromTheirResources() {
        assertEquals(context.getString(R.string.kf_camera_permission_tips_window_title),
                KFPermissionConstants.getCameraWindowTitle());
    }

    @After
    public void clearChannel() {
        // ConfigHolder is reached through getInstance, so a channel left set here would carry into
        // any later test that reads it.
        ConfigHolder.getInstance().setChannelInfo(null);
    }

    @Test
    public void channelTypeOnePicksTheKfTextAndAnyOtherTheHhText() {
        // Channel type 1 is the only value shown to select the kf resources. Type 2 and a null
        // ChannelInfo both fall back to the hh resources.
        ConfigHolder.getInstance().setChannelInfo(new ConfigHolder.ChannelInfo(1));
        assertEquals(context.getString(R.string.kf_loc_background_permission_tips_card_title),
                PermissionConfig.getHelp());
        assertEquals(context.getString(R.string.kf_sdcard_permission_guide_content),
                PermissionConfig.getGuide());
        ConfigHolder.getInstance().setChannelInfo(new ConfigHolder.ChannelInfo(2));
        assertEquals(context.getString(R.string.hh_loc_background_permission_tips_card_title),
                PermissionConfig.getHelp());
        ConfigHolder.getInstance().setChannelInfo(null);
        assertEquals(context.getString(R.string.hh_permission_tips_header),
                PermissionConfig.getHeader());
    }
}
