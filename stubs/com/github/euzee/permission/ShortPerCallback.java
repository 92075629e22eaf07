/*
 * Stand-in for the euzee permission library's ShortPerCallback, which no registry here serves:
 * the base class of a permission request's callback, with its two hooks.
 */
package com.github.euzee.permission;

public class ShortPerCallback {

    public void onPermissionGranted() {
    }

    public void onPermissionDenied() {
    }
}
