// Stand-in for the outside sign-in SDK's business-status answer
// (com.didi.unifylogin.base.net.pojo.response.AllBizStatusData): the account's state in each business.
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class AllBizStatusData {

    public List<BizInfo> bizInfos;

    /** The account's state in one business. */
    public static class BizInfo {
        private int bizId;
        private String bizName;
        private boolean enabled;

        public BizInfo() {
        }

        public BizInfo(int bizId, String bizName, boolean enabled) {
            this.bizId = bizId;
            this.bizName = bizName;
            this.enabled = enabled;
        }

        public int getBizId() {
            return bizId;
        }

        public String getBizName() {
            return bizName;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
