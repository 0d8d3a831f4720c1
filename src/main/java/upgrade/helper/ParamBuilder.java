/*
 * Fills a caller-supplied string map in place with upgrade-check parameters: app, device and
 * common values. Each put overwrites any existing key, so call order decides which value wins when
 * a key is written twice.
 */
package upgrade.helper;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.upgrade.sdk.UpgradeConfig;

import java.util.Map;

import identity.OidManager;
import util.DeviceInfo;
import util.NetworkUtil;

public class ParamBuilder {
    /**
     * Every UpgradeConfig provider is optional, and a null one just leaves its key out. Extra
     * params are merged after city, uid and lang and can overwrite them, but business name,
     * business id and channel are written later and override any extra entry with the same key.
     */
    public void addCommonParams(Map<String, String> map) {
        UpgradeConfig.IGetCityId iGetCityId = UpgradeConfig.cityIdProvider;
        if (iGetCityId != null) {
            map.put(ParamKeys.CITY_ID, iGetCityId.getCityId());
        }
        UpgradeConfig.IGetUid iGetUid = UpgradeConfig.uidProvider;
        if (iGetUid != null) {
            map.put("uid", iGetUid.getDidiPassengerUid());
        }
        UpgradeConfig.IGetLanguage iGetLanguage = UpgradeConfig.languageProvider;
        if (iGetLanguage != null) {
            map.put(ParamKeys.LANG, iGetLanguage.getLanguage());
        }
        if (UpgradeConfig.extraParams != null && UpgradeConfig.extraParams.size() > 0) {
            map.putAll(UpgradeConfig.extraParams);
        }
        UpgradeConfig.IGetBusinessName iGetBusinessName = UpgradeConfig.businessNameProvider;
        if (iGetBusinessName != null) {
            map.put(ParamKeys.BIZ_NAME, iGetBusinessName.getBusinessName());
        }
        if (UpgradeConfig.businessIdProvider != null) {
            // Concatenating with an empty string turns the business id into a String whatever type
            // the provider returns.
            map.put(ParamKeys.BIZ_ID, "" + UpgradeConfig.businessIdProvider.getBusinessId());
        }
        if (!TextUtils.isEmpty(UpgradeConfig.channel)) {
            map.put("channel", UpgradeConfig.channel);
        }
    }

    public void addDeviceParams(Context context, Map<String, String> map) {
        map.put(ParamKeys.MODEL, DeviceInfo.getModel());
        map.put(ParamKeys.OS_VERSION, DeviceInfo.getOsVersion());
        map.put(ParamKeys.PIXELS, DeviceInfo.getPixels());
        map.put(ParamKeys.CPU, DeviceInfo.getCpu());
        map.put(ParamKeys.CPU_ABI, DeviceInfo.getCpuAbi());
        map.put(ParamKeys.BRAND, DeviceInfo.getBrand());
        // The SDK version is a fixed literal, not read from the device.
        map.put(ParamKeys.SDK_VERSION, "2.2.48-androidx");
    }

    public void addAppParams(Context context, Map<String, String> map) {
        map.put(ParamKeys.OS_TYPE, "android");
        map.put(ParamKeys.VERSION_CODE, String.valueOf(DeviceInfo.getVersionCode()));
        map.put(ParamKeys.VERSION, DeviceInfo.getVersionName());
        map.put(ParamKeys.NETWORK_TYPE, NetworkUtil.getNetworkType());
        map.put(ParamKeys.APP_NAME, DeviceInfo.getAppName());
        map.put(ParamKeys.OID, OidManager.getInstance().getOid());
        // uid is also written here, so it is present even before the common params are added.
        UpgradeConfig.IGetUid iGetUid = UpgradeConfig.uidProvider;
        if (iGetUid != null) {
            map.put("uid", iGetUid.getDidiPassengerUid());
        }
    }
}
