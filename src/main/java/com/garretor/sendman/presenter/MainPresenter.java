/*
 * Backs the main order screen: it loads the courier's user-center data, the order list and
 * per-status counts, and it updates or reports on single orders. It also handles notices and the
 * push device token. Every call goes through the NetService singleton with the activity passed in,
 * and results return on subscriber callbacks that call back into the activity. A status change
 * feeds later requests: arriving at the store refetches that one order, while any other action
 * removes the order and reloads the counts.
 */
package com.garretor.sendman.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.MainActivity;
import com.garretor.sendman.bean.CountBean;
import com.garretor.sendman.bean.DeliverInfoBean;
import com.garretor.sendman.bean.NoticeBean;
import com.garretor.sendman.bean.NoticeCount;
import com.garretor.sendman.bean.OrderBean;
import com.garretor.sendman.bean.UserCenterBean;
import com.garretor.sendman.mvpbase.BasePresenter;
import com.garretor.sendman.netmodle.BaseEntity;
import com.garretor.sendman.netmodle.HttpListResultSubscriber;
import com.garretor.sendman.netmodle.HttpResultSubscriber;
import com.garretor.sendman.netmodle.NetService;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainActivity> {
    private static final String TAG = "MainPresenter";

    public void getUserCenterInfo() {
        NetService.getInstance(DELApplication.getInstance()).getUserCenterInfo(getView(), new HttpResultSubscriber<UserCenterBean>() {
            @Override
            public void onSuccess(UserCenterBean response) {
                // The view is refreshed first. Then the deliver info is saved to the deliver_info
                // preferences and kept in DELApplication.sCurrentDeliver.
                getView().freshUserCenter(response);
                saveCurrentUser(response.getDeliver_info());
                DELApplication.sCurrentDeliver = response.getDeliver_info();
            }

            @Override
            public void _onError(int status, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    private void saveCurrentUser(DeliverInfoBean deliver_info) {
        // Each field overwrites its key in the deliver_info store; keys not listed here are left
        // as they were.
        SPUtils spDeliver = SPUtils.getInstance("deliver_info");
        spDeliver.put("uid", deliver_info.getUid());
        spDeliver.put("name", deliver_info.getName());
        spDeliver.put("openid", deliver_info.getOpenid());
        spDeliver.put("is_notice", deliver_info.getIs_notice());
        spDeliver.put("phone", deliver_info.getPhone());
        spDeliver.put("status", deliver_info.getStatus());
        spDeliver.put("group", deliver_info.getGroup());
        spDeliver.put("store_id", deliver_info.getStore_id());
        spDeliver.put("store_ids", deliver_info.getStore_ids());
        spDeliver.put("now_lng", deliver_info.getNow_lng());
        spDeliver.put("now_lat", deliver_info.getNow_lat());
        spDeliver.put("avatar", deliver_info.getAvatar());
    }


    public void getOrderList(String status, String orderType, String supplyId) {
        // The wait dialog opens before the request, with its text passed through
        // DELApplication.getForeign, and it is closed in both callbacks.
        getView().showWaitDialog(DELApplication.getForeign("加载中..."));
        NetService.getInstance(DELApplication.getInstance()).getOrderList(status, orderType, supplyId, getView(), new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object response) {
                // The raw response is either a list of orders or an object carrying max_num. A
                // list is turned back into OrderBean objects by serializing it with Gson and
                // parsing it against a TypeToken, because the untyped subscriber gives no element
                // type.
                if (response instanceof List) {
                    Type listType = new TypeToken<List<OrderBean>>() {
                    }.getType();
                    List<OrderBean> orderBeanList = new Gson().fromJson(new Gson().toJson(response), listType);
                    getView().updateOrderList(orderBeanList);
                } else {
                    String json = new Gson().toJson(response);
                    try {
                        // Example: a response of {"max_num": 5} leads to overMaxOrderCount(5). An
                        // object without max_num throws JSONException, which is only printed, and
                        // the view gets no order update.
                        JSONObject object = new JSONObject(json);
                        int maxNum = object.getInt("max_num");
                        getView().overMaxOrderCount(maxNum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                getView().hideWaitDialog();
            }

            @Override
            public void _onError(int status, String msg) {
                getView().hideWaitDialog();
                // The error path also calls finishRefresh, which the success path does not call
                // here.
                getView().finishRefresh();
            }
        });
    }

    public void getOrder(String supply_id) {
        // Reuses the order-list request with status and order type both null, passing only the
        // supply id.
        NetService.getInstance(DELApplication.getInstance()).getOrderList(null, null, supply_id, getView(), new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object response) {
                Type listType = new TypeToken<List<OrderBean>>() {
                }.getType();
                List<OrderBean> orderBeanList = new Gson().fromJson(new Gson().toJson(response), listType);
                // Only the first order of the result is used; an empty or null list leaves the
                // view unchanged.
                if (orderBeanList != null && orderBeanList.size() != 0) {
                    getView().updateOrder(orderBeanList.get(0));
                }
            }

            @Override
            public void _onError(int status, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }


    public void saveNotice(int id) {
        NetService.getInstance(DELApplication.getInstance()).saveNotice(id, getView(), new HttpResultSubscriber<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean response) {
                // changeNotice runs on every success. The notice itself is shown only when the
                // response is non-null and isShow is true.
                getView().changeNotice();
                if (response != null && response.isShow()) {
                    getView().showNotice(response);
                }
            }

            @Override
            public void _onError(int status, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    public void restNotice(int isNotice) {
        NetService.getInstance(DELApplication.getInstance()).restNotice(isNotice, getView(), new HttpResultSubscriber<NoticeCount>() {
            @Override
            public void onSuccess(NoticeCount response) {
                getView().showNoticeCount(response.getCount());
            }

            @Override
            public void _onError(int status, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }


    // 修改状态
    public void updateOrderStatus(final OrderBean orderBean, final String action, String uid) {
        // The supply id is sent as a string, and uid is passed through as given.
        NetService.getInstance(DELApplication.getInstance()).updateOrderList(String.valueOf(orderBean.getSupply_id()), action, uid, getView(), new HttpListResultSubscriber<BaseEntity>() {
            @Override
            public void onSuccess(List<BaseEntity> response) {
                // report_arrive_store keeps the order and refetches it through getOrder. Any other
                // action removes it locally and then reloads the counts.
                if (action.equals("report_arrive_store")) {
                    getOrder(String.valueOf(orderBean.getSupply_id()));
                } else {
                    getView().removeOrder(orderBean);
                    getOrderCount();
                }
            }

            @Override
            public void _onError(int status, String msg) {
                // 这些错误码时直接移除该订单，下次刷新能刷到正确的数据
                ToastUtils.showLong(msg);
                // Other error codes only show the message and leave the order in the list.
                if (status == 30001 || status == 30002 || status == 30003) {
                    getView().removeOrder(orderBean);
                }
            }
        });
    }

    public void getOrderCount() {
        NetService.getInstance(DELApplication.getInstance()).getOrderCount(getView(), new HttpResultSubscriber<CountBean>() {
            @Override
            public void onSuccess(CountBean response) {
                getView().updateOrderCount(response);
            }

            // Count failures are ignored: there is no toast, and the view keeps its previous
            // counts.
            @Override
            public void _onError(int status, String msg) {
            }
        });
    }

    /**
     * 上传设备token
     *
     * @param deviceToken 设备token
     */
    public void postDeviceToken(String deviceToken) {
        // The device token upload needs no follow-up on success; only failures reach the user, as
        // a toast.
        NetService.getInstance(DELApplication.getInstance()).postDeviceToken(deviceToken, getView(), new HttpListResultSubscriber<BaseEntity>() {
            @Override
            public void onSuccess(List<BaseEntity> response) {

            }

            @Override
            public void _onError(int status, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }
}
