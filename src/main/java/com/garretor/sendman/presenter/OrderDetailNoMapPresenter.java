/*
 * Loads one order's details by its supply id for the detail screen without a map, showing them on
 * success and the server's message as a toast on failure; the screen stays open either way.
 */
package com.garretor.sendman.presenter;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.OrderDetailNoMapActivity;
import com.garretor.sendman.bean.OrderDetailBean;
import com.garretor.sendman.mvpbase.BasePresenter;
import com.garretor.sendman.netmodle.HttpResultSubscriber;
import com.garretor.sendman.netmodle.NetService;

public class OrderDetailNoMapPresenter extends BasePresenter<OrderDetailNoMapActivity>
{

	public void getOrderDetail(long supplyId)
	{
		NetService.getInstance(DELApplication.getInstance()).getOrderDetail(supplyId, getView(), new HttpResultSubscriber<OrderDetailBean>()
		{
			@Override
			public void onSuccess(OrderDetailBean orderDetailBean)
			{
				getView().showOrderDetail(orderDetailBean);
			}

			@Override
			public void _onError(int code, String msg)
			{
				getView().showToast(msg);
			}
		});
	}
}
