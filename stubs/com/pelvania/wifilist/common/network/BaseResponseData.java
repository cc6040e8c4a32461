// Stand-in for the maker's Wi-Fi list library: the common frame of a server answer.
package com.pelvania.wifilist.common.network;

public class BaseResponseData {
    private String code;

    public String getCode() {
        return code;
    }
}
