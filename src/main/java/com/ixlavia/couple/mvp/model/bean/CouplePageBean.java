/*
 * Generic page wrapper in which T is the type of the whole records or list value, such as a List,
 * not of one element.
 */
package com.ixlavia.couple.mvp.model.bean;

public class CouplePageBean<T> {

    /**
     * total : 4
     * size : 22
     * pages : 13
     * current : 1
     * records : [...]
     */

    public int total;
    public int size;
    public int pages;
    public int current;
    public T records;
    public T list;
}
