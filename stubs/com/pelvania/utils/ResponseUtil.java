// Stand-in for the maker's utility library: reads the code of a server answer.
package com.pelvania.utils;

public class ResponseUtil {
    public static final String SUCCESS = "200";

    public static boolean isSuccess(String code) {
        return SUCCESS.equals(code);
    }
}
