/*
 * Stand-in for SmartSnackBar (com.coder.vincent.smart_snackbar), which no registry serves: the bar's colour theme.
 */
package com.coder.vincent.smart_snackbar.bean;

public enum SnackBarStyle {
    AUTO, LIGHT, DARK
}
