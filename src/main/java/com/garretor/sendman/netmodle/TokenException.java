/*
 * Unchecked exception; ProxyHandler's retry hook calls exitLogin when one arrives.
 */
package com.garretor.sendman.netmodle;

public class TokenException extends RuntimeException {// token过期
}
