// Stand-in for the outside sign-in SDK's account store (com.didi.unifylogin.store.LoginStore): holds the
// signed-in account (token, phone, user id, role, roles by key, session, status and business states) as saved
// through it; empty until a sign-in saves one.
package com.didi.unifylogin.store;

import com.didi.unifylogin.base.net.pojo.response.AllBizStatusData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LoginStore {

    private static final LoginStore INSTANCE = new LoginStore();

    private volatile String token;
    private volatile String phone;
    private volatile long userId;
    private volatile int role;
    private volatile String sessionId;
    private volatile String userKey;
    private volatile int status;
    private volatile boolean autoLogin;
    private final Map<String, Integer> rolesByKey = new ConcurrentHashMap<>();
    private final Map<Integer, AllBizStatusData.BizInfo> bizInfos = new ConcurrentHashMap<>();

    private LoginStore() {
    }

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    public synchronized void saveLogin(String token, String phone, long userId, int role) {
        this.token = token;
        this.phone = phone;
        this.userId = userId;
        this.role = role;
    }

    public synchronized void logout() {
        token = null;
        phone = null;
        userId = 0;
        role = 0;
        sessionId = null;
        userKey = null;
        status = 0;
        rolesByKey.clear();
        bizInfos.clear();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public long getUserId() {
        return userId;
    }

    public int getRole() {
        return role;
    }

    /** The role saved under key, or -1. */
    public int getRoleByKey(String key) {
        Integer r = key == null ? null : rolesByKey.get(key);
        return r == null ? -1 : r;
    }

    public void setRoleByKey(String key, int role) {
        rolesByKey.put(key, role);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** A session is valid while a token and a user id are held. */
    public boolean isValid() {
        return token != null && !token.isEmpty() && userId > 0;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public AllBizStatusData.BizInfo getBizInfo(int bizId) {
        return bizInfos.get(bizId);
    }

    public void saveBizStatus(AllBizStatusData data) {
        bizInfos.clear();
        if (data != null && data.bizInfos != null) {
            for (AllBizStatusData.BizInfo info : data.bizInfos) {
                bizInfos.put(info.getBizId(), info);
            }
        }
    }
}
