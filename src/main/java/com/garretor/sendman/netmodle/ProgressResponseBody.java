/*
 * Empty class that declares no fields, methods or supertype.
 */
package com.garretor.sendman.netmodle;

public class ProgressResponseBody {
}
