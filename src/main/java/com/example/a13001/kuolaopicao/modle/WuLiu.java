/*
 * Holds one shipment's tracking reply: tracking and carrier codes, a state string, a success flag,
 * two untyped fields and an ordered list of trace entries. Each entry is a TracesBean with a
 * station text, a time text and an untyped remark. The class only stores and returns values, so
 * callers get back exactly what was set, including null.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 快递信息详情
 */
public class WuLiu {


    /**
     * Field names keep a leading capital, so each setter's parameter shadows its field and the
     * assignment needs this; without it the parameter would be assigned to itself and the field
     * would stay unset.
     */
    private String LogisticCode;
    private String ShipperCode;
    private String State;
    private String EBusinessID;
    /**
     * A primitive, so it reads false until set and is never null.
     */
    private boolean Success;
    /**
     * Typed Object, like Reason and Remark, so any set value comes back without a cast and callers
     * must check its type before use.
     */
    private Object OrderCode;
    private Object Reason;
    private List<TracesBean> Traces;

    /**
     * Null fields print as the text null, and Traces prints each entry through TracesBean.toString
     * for the usual list types.
     */
    @Override
    public String toString() {
        return "WuLiu{" +
                "LogisticCode='" + LogisticCode + '\'' +
                ", ShipperCode='" + ShipperCode + '\'' +
                ", State='" + State + '\'' +
                ", EBusinessID='" + EBusinessID + '\'' +
                ", Success=" + Success +
                ", OrderCode=" + OrderCode +
                ", Reason=" + Reason +
                ", Traces=" + Traces +
                '}';
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String ShipperCode) {
        this.ShipperCode = ShipperCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public Object getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(Object OrderCode) {
        this.OrderCode = OrderCode;
    }

    public Object getReason() {
        return Reason;
    }

    public void setReason(Object Reason) {
        this.Reason = Reason;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<TracesBean> Traces) {
        this.Traces = Traces;
    }

    /**
     * Static nested, so entries can be built without a WuLiu instance; AcceptTime is kept as text
     * and is never parsed here.
     */
    public static class TracesBean {

        private String AcceptStation;
        private String AcceptTime;
        private Object Remark;

        @Override
        public String toString() {
            return "TracesBean{" +
                    "AcceptStation='" + AcceptStation + '\'' +
                    ", AcceptTime='" + AcceptTime + '\'' +
                    ", Remark=" + Remark +
                    '}';
        }

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }
    }
}
