/*
 * Read-only answer of the freight refresh: a status code and one ExpressBean per courier, each
 * naming the courier and its freight price as a double.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 最新运费 (refreshYunFei): the freight of each courier for an address.
 */
public class RefreshYunFei {
    private int status;
    private List<ExpressBean> express;

    public int getStatus() {
        return status;
    }

    public List<ExpressBean> getExpress() {
        return express;
    }

    public static class ExpressBean {
        private String kdname;
        /**
         * The price is per courier, exactly as returned.
         */
        private double kdYfPrice;

        public String getKdname() {
            return kdname;
        }

        public double getKdYfPrice() {
            return kdYfPrice;
        }
    }
}
