/*
 * Resolves host names for OkHttp through the system resolver and reorders the result so that IPv4
 * addresses come before all others, letting connections try IPv4 first.
 */
package com.torvator.user.httpjava;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {

    /**
     * return a list of InetAddress, IPv4 addresses first
     * @return InetAddress 列表
     */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        } else {
            try {
                List<InetAddress> result = new ArrayList<InetAddress>();
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                int count = addresses.length;

                for(int i = 0; i < count; ++i) {
                    InetAddress address = addresses[i];
                    if (address instanceof Inet4Address) {
                        // Inserting at the front reverses the IPv4 addresses among themselves:
                        // [v6a, v4a, v4b] becomes [v4b, v4a, v6a]. Non-IPv4 addresses keep their
                        // order at the end.
                        result.add(0, address);
                    } else {
                        result.add(address);
                    }
                }

                return result;
            } catch (NullPointerException ex) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour");
                unknownHostException.initCause(ex);
                throw unknownHostException;
            }
        }
    }

}
