/*
 * Backs the settings screen with two requests. restStatus sends saveNotice with the value 1 and
 * reports only failures. logout calls the logout endpoint and calls logoutSuccess on the view when
 * it succeeds. Errors from either request show the server's message as a toast.
 */
package com.garretor.sendman.presenter;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.SettingActivity;
import com.garretor.sendman.bean.NoticeBean;
import com.garretor.sendman.mvpbase.BasePresenter;
import com.garretor.sendman.netmodle.BaseEntity;
import com.garretor.sendman.netmodle.HttpListResultSubscriber;
import com.garretor.sendman.netmodle.HttpResultSubscriber;
import com.garretor.sendman.netmodle.NetService;

import java.util.List;

public class SettingPresenter extends BasePresenter<SettingActivity> {

    public void restStatus() {
        // The returned NoticeBean is ignored; the view hears nothing when this call succeeds.
        NetService.getInstance(DELApplication.getInstance()).saveNotice(1, getView(), new HttpResultSubscriber<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean noticeBean) {

            }

            @Override
            public void _onError(int code, String msg) {
                getView().showToast(msg);
            }
        });
    }

    public void logout() {
        NetService.getInstance(DELApplication.getInstance()).logout(getView(), new HttpListResultSubscriber<BaseEntity>() {
            @Override
            public void onSuccess(List<BaseEntity> baseEntities) {
                getView().logoutSuccess();
            }

            @Override
            public void _onError(int code, String msg) {
                getView().showToast(msg);
            }
        });
    }
}
