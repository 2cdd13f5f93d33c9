/*
 * Unchecked exception type that adds no fields or methods.
 */
package com.garretor.sendman.netmodle;

public class RefreshTokenException extends RuntimeException {// 刷新token失效
}
