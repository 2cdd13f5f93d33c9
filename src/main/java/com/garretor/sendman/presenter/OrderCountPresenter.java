/*
 * Fetches order statistics for the order count screen: a report for one day, a list of monthly
 * reports, and order log entries for a date filtered by status. Each method hands the view and a
 * subscriber to the NetService singleton. On success the subscriber passes the parsed result to
 * the matching setter on the view. Every error callback is empty, so a failed request leaves the
 * view as it was.
 */
package com.garretor.sendman.presenter;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.OrderCountActivity;
import com.garretor.sendman.bean.MonthReportBean;
import com.garretor.sendman.bean.OrderBean;
import com.garretor.sendman.bean.OrderReportBean;
import com.garretor.sendman.mvpbase.BasePresenter;
import com.garretor.sendman.netmodle.HttpListResultSubscriber;
import com.garretor.sendman.netmodle.HttpResultSubscriber;
import com.garretor.sendman.netmodle.NetService;

import java.util.List;

public class OrderCountPresenter extends BasePresenter<OrderCountActivity>
{

	/**
	 * The day string goes to the service unchanged; on failure setDayReport is not called and
	 * nothing is shown.
	 */
	public void getDayReport(String day)
	{
		NetService.getInstance(DELApplication.getInstance()).getDayReport(day, getView(), new
				HttpResultSubscriber<OrderReportBean>()
				{
					@Override
					public void onSuccess(OrderReportBean orderReportBean)
					{
						getView().setDayReport(orderReportBean);
					}

					@Override
					public void _onError(int code, String msg)
					{

					}
				});
	}

	public void getMonthReport()
	{
		NetService.getInstance(DELApplication.getInstance()).getMonthReport(getView(), new HttpListResultSubscriber<MonthReportBean>()
		{
			@Override
			public void onSuccess(List<MonthReportBean> monthReportBeans)
			{
				getView().setMonthReport(monthReportBeans);
			}

			@Override
			public void _onError(int code, String msg)
			{

			}
		});
	}

	/**
	 * Loads order log entries of the given date, filtered by status. A failure does not notify the
	 * view.
	 */
	public void getOrderLog(String status,String date)
	{
		NetService.getInstance(DELApplication.getInstance()).getOrderLog(status,date, getView(), new HttpListResultSubscriber<OrderBean>()
		{
			@Override
			public void onSuccess(List<OrderBean> orderBeans)
			{
				getView().setOrderLog(orderBeans);
			}

			@Override
			public void _onError(int code, String msg)
			{

			}
		});
	}
}
