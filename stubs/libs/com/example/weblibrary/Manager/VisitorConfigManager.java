// Stand-in for the customer-chat SDK (com.example.weblibrary): the visitor details sent to the chat
// service.
package com.example.weblibrary.Manager;

/**
 * Got from VP53Manager.getVisitorConfigManager. The details would go to the chat service, which
 * the stand-in does not have, so they are accepted and not kept.
 */
public class VisitorConfigManager {

    VisitorConfigManager() {
    }

    public VisitorConfigManager setCustomName(String customName) {
        return this;
    }

    public VisitorConfigManager setPhone(String phone) {
        return this;
    }

    public VisitorConfigManager setEmail(String email) {
        return this;
    }

    public VisitorConfigManager setQq(String qq) {
        return this;
    }

    public VisitorConfigManager setWechat(String wechat) {
        return this;
    }

    public VisitorConfigManager setNotes(String notes) {
        return this;
    }

    public VisitorConfigManager setCompany(String company) {
        return this;
    }

    public VisitorConfigManager setAddress(String address) {
        return this;
    }

    public VisitorConfigManager setCustomId(String customId) {
        return this;
    }

    public VisitorConfigManager setCustomInfo(String customInfo) {
        return this;
    }

    public void apply() {
    }
}
