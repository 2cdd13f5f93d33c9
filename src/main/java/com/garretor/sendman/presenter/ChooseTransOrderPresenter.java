/*
 * Backs the order-transfer screen: it loads couriers near a given supply order, then hands that
 * order to one of them. Each call goes through the NetService singleton with the current view
 * passed in. Results come back on subscriber callbacks that either feed the activity or show the
 * server message as a long toast.
 */
package com.garretor.sendman.presenter;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.ChooseTransOrderActivity;
import com.garretor.sendman.activity.MainActivity;
import com.garretor.sendman.bean.OtherDeliverBean;
import com.garretor.sendman.mvpbase.BasePresenter;
import com.garretor.sendman.netmodle.BaseEntity;
import com.garretor.sendman.netmodle.HttpListResultSubscriber;
import com.garretor.sendman.netmodle.NetService;

import java.util.List;

public class ChooseTransOrderPresenter extends BasePresenter<ChooseTransOrderActivity> {

    public void getDeliverNearby(long supplyId) {
        // The nearby list goes to the view unchanged. On failure the view is not updated, so it
        // keeps the list it showed before.
        NetService.getInstance(DELApplication.getInstance()).getDeliverNearby(supplyId, getView(), new HttpListResultSubscriber<OtherDeliverBean>() {
            @Override
            public void onSuccess(List<OtherDeliverBean> response) {
                getView().updateUI(response);
            }

            @Override
            public void _onError(int status, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    // 转单
    public void transOrder(long supply_id, String action, long other_uid) {
        // Ids are sent as strings in the order supply id, action, receiving user id; on
        // success MainActivity is started from the current view.
        NetService.getInstance(DELApplication.getInstance()).updateOrderList(String.valueOf(supply_id), action, String.valueOf(other_uid), getView(), new HttpListResultSubscriber<BaseEntity>() {
            @Override
            public void onSuccess(List<BaseEntity> response) {
                // MainActivity is started on top of this screen. The transfer screen itself is not
                // finished here.
                Intent intent = new Intent(getView(), MainActivity.class);
                getView().startActivity(intent);
            }

            @Override
            public void _onError(int status, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

}
