/*
 * Adds no fields and only binds HttpResult's type parameter to this class.
 */
package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpResult;

public class CommonBean extends HttpResult<CommonBean> {
}
