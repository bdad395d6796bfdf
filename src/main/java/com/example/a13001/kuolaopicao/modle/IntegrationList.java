package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 积分明细 (getIntegrationList): the member's points records.
 */
public class IntegrationList {
    private int status;
    private String returnMsg;
    private List<MemberIntegrationListBean> memberIntegrationList;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<MemberIntegrationListBean> getMemberIntegrationList() {
        return memberIntegrationList;
    }

    /**
     * One points record.
     */
    public static class MemberIntegrationListBean {
        /** Why the points changed, e.g. "签到", "积分兑换". */
        private String integrationRemark;
        /** Signed change: above 0 points gained, below 0 points spent. */
        private int integrationNum;
        private String integrationTime;

        public String getIntegrationRemark() {
            return integrationRemark;
        }

        public int getIntegrationNum() {
            return integrationNum;
        }

        public String getIntegrationTime() {
            return integrationTime;
        }
    }
}
