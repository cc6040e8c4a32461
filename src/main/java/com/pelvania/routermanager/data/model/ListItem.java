/*
 * An immutable record of one maker's default user name and password, fixed in the constructor.
 */
package com.pelvania.routermanager.data.model;

/**
 * A router maker's default login.
 */
public class ListItem {
    public final String maker;
    public final String userName;
    public final String password;

    public ListItem(String maker, String userName, String password) {
        this.maker = maker;
        this.userName = userName;
        this.password = password;
    }
}
