/*
 * Checks the local identity helpers against the machine's own interfaces. If any non-loopback
 * site-local address exists, the address must be site-local, the MAC must be hyphen-separated
 * uppercase hex and the name must equal the address's host name. Otherwise the fixed loopback
 * fallbacks are expected.
 */
package com.jz.common.utils.net;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.junit.Test;

public class INetToolsTest {

	@Test
	public void localIdentity() throws Exception {
		boolean siteLocal = false;
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress ip : Collections.list(ni.getInetAddresses())) {
				// |= keeps the flag set once any address qualifies.
				siteLocal |= !ip.isLoopbackAddress() && ip.isSiteLocalAddress();
			}
		}
		String address = INetTools.localNetAddress();
		if (siteLocal) {
			InetAddress inet = InetAddress.getByName(address);
			assertTrue(inet.isSiteLocalAddress());
			assertTrue(INetTools.MACAddress().matches("([0-9A-F]{2}-)*[0-9A-F]{2}"));
			assertEquals(inet.getHostName(), INetTools.localName());
		} else {
			assertEquals("127.0.0.1", address);
			assertEquals("00-00-00-00-00-00", INetTools.MACAddress());
			assertEquals("", INetTools.localName());
		}
	}
}
