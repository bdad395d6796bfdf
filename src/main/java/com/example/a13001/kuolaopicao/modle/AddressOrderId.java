/*
 * Carries one order's recipient, phone, province, city, area, street detail and postcode as
 * read-only values. Unset ints read 0 and unset strings read null.
 */
package com.example.a13001.kuolaopicao.modle;

/**
 * 订单收货地址 (getAddressOrderId): the ship-to address of one order.
 */
public class AddressOrderId {
    /**
     * Only a getter reads this and no setter writes it, so no code in this class changes it.
     */
    private int status;
    private String receiptName;
    private String receiptPhone;
    private String addressProvince;
    private String addressCity;
    private String addressArea;
    private String addressXX;
    private String reciptZipCode;

    public int getStatus() {
        return status;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public String getReceiptPhone() {
        return receiptPhone;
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

    public String getReciptZipCode() {
        return reciptZipCode;
    }
}
