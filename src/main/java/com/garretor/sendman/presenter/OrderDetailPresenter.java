/*
 * Drives the order detail screen: it loads an order by supply id and posts status actions on it.
 * After a successful action, updateOrderStatus either closes the screen or calls getOrder to
 * reload the order, so the view shows its new state. The two loaders differ only in failure
 * handling: getOrderDetail closes the screen after the toast, while getOrder keeps it open.
 */
package com.garretor.sendman.presenter;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.OrderDetailActivity;
import com.garretor.sendman.bean.OrderDetailBean;
import com.garretor.sendman.mvpbase.BasePresenter;
import com.garretor.sendman.netmodle.BaseEntity;
import com.garretor.sendman.netmodle.HttpListResultSubscriber;
import com.garretor.sendman.netmodle.HttpResultSubscriber;
import com.garretor.sendman.netmodle.NetService;

import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity>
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
				getView().finish();
			}
		});
	}

	public void getOrder(String supplyId)
	{
		// Long.parseLong throws NumberFormatException for a non-numeric or empty id before any
		// request is made.
		NetService.getInstance(DELApplication.getInstance()).getOrderDetail(Long.parseLong(supplyId), getView(), new HttpResultSubscriber<OrderDetailBean>()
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

	public void updateOrderStatus(String supplyId, String action, String uid)
	{
		NetService.getInstance(DELApplication.getInstance()).updateOrderList(supplyId, action, uid, mMvpView, new HttpListResultSubscriber<BaseEntity>()
		{
			@Override
			public void onSuccess(List<BaseEntity> baseEntities)
			{
				// throw_order and finish_order close the screen; any other action reloads the
				// order through getOrder.
				if (action.equals("throw_order") || action.equals("finish_order"))
				{
					mMvpView.finish();
				}
				else
				{
					getOrder(supplyId);
				}
			}

			@Override
			public void _onError(int code, String msg)
			{
				mMvpView.showToast(msg);
				// Only error codes 30001, 30002 and 30003 close the screen; any other error leaves
				// it open after the toast.
				if (code == 30001 ||
						code == 30002 ||
						code == 30003)
				{
					mMvpView.finish();
				}
			}
		});
	}
}
