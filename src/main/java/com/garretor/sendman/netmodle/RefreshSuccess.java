/*
 * Empty class that declares no fields or methods.
 */
package com.garretor.sendman.netmodle;

public class RefreshSuccess {// 刷新成功
}
