/*
 * Builds and checks request parameters for address calls. appendCommonParams stamps shared device,
 * channel, time and language fields onto a request map. Each check method tests an AddressParam in
 * a fixed order and throws AddressException naming the first field that fails.
 * filterPrintableAscii strips an address name down to printable ASCII.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.util.SystemUtil;
import com.sdk.address.address.AddressException;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoi;

import java.util.HashMap;

import device.DeviceInfo;
import language.LanguageUtil;

public class AddressParamUtil {

    /**
     * Read once when the class is first loaded, so every later request reuses the same channel
     * value.
     */
    public static String channelId = SystemUtil.getChannelId();

    /**
     * 填充参数
     *
     * @param ctx            ctx
     * @param requestParams requestParams
     * @return requestParams
     */
    public static HashMap<String, Object> appendCommonParams(Context ctx,
                                                             HashMap<String, Object> requestParams) {
        // A null map is replaced rather than rejected, so callers must use the returned map, which
        // is otherwise the same instance passed in.
        if (requestParams == null) {
            requestParams = new HashMap<String, Object>();
        }

        // Without a context, appversion and model are left out, but the other four keys are still
        // written.
        if (ctx != null) {
            requestParams.put("appversion",
                    DeviceInfo.getAppVersion(ctx.getApplicationContext()));
            requestParams.put("model", DeviceInfo.getModel(ctx.getApplicationContext()));
        }
        // put overwrites any same-named key the caller already set, so these keys carry the values
        // computed here.
        requestParams.put("channel", channelId);
        requestParams.put("datatype", 1);
        // Wall-clock milliseconds taken at call time, so each call stamps a fresh value.
        requestParams.put("time", System.currentTimeMillis());
        requestParams.put("lang", LanguageUtil.getInstance().getLanguage());
        return requestParams;
    }

    //======================================业务参数校验方法=============================================


    public static void validateAddressParam(AddressParam param) {
    }

    public static void checkPoiParam(AddressParam param, RpcPoi rpcPoi) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }

        // Only addressType 3 or 4 passes; the earlier checks run first, so a null token is
        // reported before a bad type.
        if (param.addressType != 3
                && param.addressType != 4) {
            throw new AddressException("AddressParam.addressType illegal" +
                    "(AddressParam.ADDRESS_TYPE_HOME or AddressParam.ADDRESS_TYPE_COMPANY)");
        }

        if (rpcPoi == null) {
            throw new AddressException("Address is null");
        }
    }

    public static void checkAddressNameParam(AddressParam param, String addressName) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(addressName)) {
            throw new AddressException("addressName is null");
        }
    }

    /**
     * //包括0x20（）在内小于0x7f的字符都是可显示的字符，过滤只保留可显示字符
     *
     * @param addressName
     * @return
     */
    public static String filterPrintableAscii(String addressName) {
        // Keeps each char from 0x20 (space) through 0x7E and drops control chars, DEL and every
        // non-ASCII char; "A\tB中" becomes "AB". A null name throws NullPointerException here.
        char[] temp = addressName.toCharArray();
        // Output buffer sized for the worst case of keeping everything; index counts kept chars,
        // and only that prefix becomes the result.
        char[] ascill = new char[temp.length];
        int index = 0;
        for (int i = 0; i < temp.length; i++) {
            if (temp[i] > 0x1F && temp[i] < 0x7F) {
                ascill[index] = temp[i];
                index++;
            }
        }
        return new String(ascill, 0, index);
    }

    public static void checkParamNotNull(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    public static void checkParamNonNullOnly(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    public static void checkTokenAndMapType(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(param.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
    }

    /**
     * Checks sdkMapType, mapType and targetAddress but not the token, unlike checkTokenAndMapType.
     */
    public static void checkMapParam(AddressParam param) throws AddressException {
        if (param == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(param.sdkMapType)) {
            throw new AddressException("AddressParam.sdkMapType is null");
        }
        if (TextUtils.isEmpty(param.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
        if (param.targetAddress == null) {
            throw new AddressException("AddressParam.targetAddress is null");
        }
    }
}
