/*
 * Groups a list of pledge orders with one RedeemModel of four string values into a single response
 * object. The two parts are set and read independently, and nothing links one to the other.
 */
package com.health.base.model.resp.me;

import java.util.List;

public class PledgeOrderResponse {

    /**
     * Stays null until setList is called, so a caller that iterates over it must handle the null
     * case.
     */
    private List<PledgeOrder> list;
    private RedeemModel redeem;

    public RedeemModel getRedeem() {
        return redeem;
    }

    public void setRedeem(RedeemModel redeem) {
        this.redeem = redeem;
    }

    public List<PledgeOrder> getList() {
        return list;
    }

    public void setList(List<PledgeOrder> list) {
        this.list = list;
    }

    /**
     * As a static nested class it can be created without an enclosing response instance. Its four
     * string fields have no rules connecting them.
     */
    public static class RedeemModel {
        private String bh;
        private String br;
        private String dh;
        private String dr;

        public String getBh() {
            return bh;
        }

        public String getDh() {
            return dh;
        }

        public String getBr() {
            return br;
        }

        public String getDr() {
            return dr;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public void setDh(String dh) {
            this.dh = dh;
        }

        public void setBr(String br) {
            this.br = br;
        }

        public void setDr(String dr) {
            this.dr = dr;
        }
    }
}
