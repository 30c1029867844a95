package com.talrera.util;

import android.net.Uri;

import com.zalnelin.quzhua.ManifestConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/** Network diagnostics for the logs: a quick ping of the app's server and the device's own IP. */
public class PingUtil {

    /** Pings the server host (BASE_URL) once; the ping's output, or "" when it could not run. */
    public static String quickPing() {
        String host = Uri.parse(ManifestConfig.INSTANCE.getBaseUrl()).getHost();
        if (host == null || host.isEmpty()) {
            return "";
        }
        return ping(host);
    }

    /** Runs "ping -c 1 -W 2 host"; the output lines, never null ("" on failure). */
    public static String ping(String host) {
        StringBuilder out = new StringBuilder();
        try {
            Process process = new ProcessBuilder("ping", "-c", "1", "-W", "2", host).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                }
            }
            process.waitFor();
        } catch (IOException e) {
            return "";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return out.toString();
    }

    /** The device's first non-loopback IPv4 address, or "" when it has none. */
    public static String getIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
