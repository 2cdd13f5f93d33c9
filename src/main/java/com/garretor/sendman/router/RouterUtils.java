/*
 * Declares a public router helper class that has no members.
 */
package com.garretor.sendman.router;

public class RouterUtils {
}
