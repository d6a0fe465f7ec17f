/*
 * Finds the first non-loopback, site-local address among the host's network interfaces and derives
 * from it the address string, the dash-separated MAC and the host name, each with a fixed fallback
 * when nothing is found.
 */
package com.jz.common.utils.net;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class INetTools {

	private static InetAddress inetAddress() {
		try {
			InetAddress ip = null;
			// Interfaces and addresses are scanned in enumeration order, so the first match wins;
			// a SocketException falls through to null.
			for(Enumeration<NetworkInterface> netInterfaces = NetworkInterface.getNetworkInterfaces();netInterfaces.hasMoreElements();) {
				NetworkInterface ni =  netInterfaces.nextElement();
				for(Enumeration<InetAddress> ips = ni.getInetAddresses();ips.hasMoreElements();) {
					ip = ips.nextElement();	
					if(!ip.isLoopbackAddress() && ip.isSiteLocalAddress()) {
						return ip;
					}
				}
			}
		}catch(SocketException ex) {}
		return null;
	}
	
	public static String localNetAddress() {
		InetAddress inet = inetAddress();
		return inet != null ? inet.getHostAddress() : "127.0.0.1";
	}
	
	public static String MACAddress() {
		InetAddress inet = inetAddress();
		if(inet != null) {
			try {
				byte [] mac = NetworkInterface.getByInetAddress(inet).getHardwareAddress();
				StringBuffer sb = new StringBuffer();
				for(int i = 0;i < mac.length;i++) {
					if(i != 0) {
						sb.append("-");
					}
					// Masking with 0xFF turns a negative byte such as -1 into 255, so the result
					// is "ff" and not a sign-extended value.
					String s = Integer.toHexString(mac[i] & 0xFF);
					// Here 0 + s is string concatenation, so a single digit like "a" becomes "0a".
					sb.append(s.length() == 1 ? 0 + s : s);
				}
				return sb.toString().toUpperCase();
			}catch(Exception ex) {
				return "00-00-00-00-00-00";
			}
		}
		return "00-00-00-00-00-00";
	}
	
	public static String localName() {
		InetAddress inet = inetAddress();
		return inet != null ? inet.getHostName() : "";
	}
}
