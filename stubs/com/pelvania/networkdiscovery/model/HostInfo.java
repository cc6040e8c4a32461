// Stand-in for the network discovery library's host model: just an address and a name.
package com.pelvania.networkdiscovery.model;

public class HostInfo {
    private final String address;
    private final String name;

    public HostInfo(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Empty when the address has no host name.
     */
    public String getName() {
        return name;
    }
}
