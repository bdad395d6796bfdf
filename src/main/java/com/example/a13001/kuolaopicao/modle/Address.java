/*
 * Holds the address-list reply: a status, a message and the addresses. Each address implements
 * Parcelable: writeToParcel writes an int id, six strings and the default flag as an int. CREATOR
 * reads them back in the same order. Both sides must change together, or every field after the
 * change is read into the wrong slot.
 */
package com.example.a13001.kuolaopicao.modle;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 收货地址列表 (getAddressList): the member's delivery addresses.
 */
public class Address {
    private int status;
    private String returnMsg;
    /**
     * Unset, this reads null rather than empty. The getter returns this list itself, so changes
     * made through it alter the reply.
     */
    private List<DeliveryAddressListBean> delivery_AddressList;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<DeliveryAddressListBean> getDelivery_AddressList() {
        return delivery_AddressList;
    }

    /**
     * One address; Parcelable, since the address screen hands the chosen one back in an Intent.
     */
    public static class DeliveryAddressListBean implements Parcelable {
        private int addresslId;
        private String addressName;
        private String addressPhone;
        private String addressProvince;
        private String addressCity;
        private String addressArea;
        private String addressXX;
        private boolean addressDefault;

        public int getAddresslId() {
            return addresslId;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getAddressPhone() {
            return addressPhone;
        }

        public String getAddressProvince() {
            return addressProvince;
        }

        public String getAddressCity() {
            return addressCity;
        }

        public String getAddressArea() {
            return addressArea;
        }

        public String getAddressXX() {
            return addressXX;
        }

        public boolean isAddressDefault() {
            return addressDefault;
        }

        /**
         * Rebuilds a bean field by field, in exactly the order writeToParcel writes them. Adding a
         * field means adding it at the same position on both sides.
         */
        public static final Creator<DeliveryAddressListBean> CREATOR = new Creator<DeliveryAddressListBean>() {
            @Override
            public DeliveryAddressListBean createFromParcel(Parcel in) {
                DeliveryAddressListBean bean = new DeliveryAddressListBean();
                bean.addresslId = in.readInt();
                bean.addressName = in.readString();
                bean.addressPhone = in.readString();
                bean.addressProvince = in.readString();
                bean.addressCity = in.readString();
                bean.addressArea = in.readString();
                bean.addressXX = in.readString();
                // Any non-zero int reads as true; the writer only ever writes 1 or 0.
                bean.addressDefault = in.readInt() != 0;
                return bean;
            }

            @Override
            public DeliveryAddressListBean[] newArray(int size) {
                // The array's slots start out null.
                return new DeliveryAddressListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0, since no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(addresslId);
            dest.writeString(addressName);
            dest.writeString(addressPhone);
            dest.writeString(addressProvince);
            dest.writeString(addressCity);
            dest.writeString(addressArea);
            dest.writeString(addressXX);
            // The flag travels as an int: true is written as 1 and false as 0.
            dest.writeInt(addressDefault ? 1 : 0);
        }
    }
}
