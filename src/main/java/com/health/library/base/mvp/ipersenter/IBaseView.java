/*
 * Operations a presenter calls on its view: a visibility check, toasts, titles and a name tag.
 */
package com.health.library.base.mvp.ipersenter;

public interface IBaseView {

    boolean isFragmentVisible();

    void showToast(String msg);

    void showToast(int msgId);

    void setTitle(int titleId);

    void setTitle(String titleId);

    String getNameTag();

}
