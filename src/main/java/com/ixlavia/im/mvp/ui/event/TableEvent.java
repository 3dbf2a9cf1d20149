/*
 * Empty class with no fields or methods; only its type exists.
 */
package com.ixlavia.im.mvp.ui.event;

public  class TableEvent{
}
