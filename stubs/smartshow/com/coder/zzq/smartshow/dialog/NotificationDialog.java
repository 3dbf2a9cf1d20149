/*
 * Stand-in for SmartShow's NotificationDialog (com.coder.zzq.smartshow.dialog), which no registry
 * serves: a message with one confirm button.
 */
package com.coder.zzq.smartshow.dialog;

public class NotificationDialog extends MessageDialog<NotificationDialog> {
}
