/*
 * Lists sockets by reading the kernel's /proc/net tables rather than running netstat: run writes a
 * header, then one aligned line per row, with hex addresses decoded by address and hex states
 * turned into names. Builder is the only way to create it and fixes verbose, which adds a User
 * column.
 */
package com.didi.one.netdetect.command;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;

/** netstat -an: the sockets of the device's TCP and UDP tables (/proc/net), one a line. */
public class NetStat extends Command {

    private static final String[] TABLES = {"tcp", "tcp6", "udp", "udp6"};
    /**
     * Indexed by the hex state code, with index 0 unused, so code 0A (10) maps to LISTEN.
     */
    private static final String[] TCP_STATES = {"", "ESTABLISHED", "SYN_SENT", "SYN_RECV", "FIN_WAIT1", "FIN_WAIT2",
            "TIME_WAIT", "CLOSE", "CLOSE_WAIT", "LAST_ACK", "LISTEN", "CLOSING"};

    private final boolean verbose;

    private NetStat(boolean verbose) {
        this.verbose = verbose;
    }

    @Override
    public String getCommand() {
        return verbose ? "netstat -ane" : "netstat -an";
    }

    @Override
    protected void run() throws IOException {
        line(String.format("%-5s %-47s %-47s %-11s%s", "Proto", "Local Address", "Foreign Address", "State", verbose ? " User" : ""));
        for (String table : TABLES) {
            File file = new File("/proc/net/" + table);
            if (!file.canRead()) continue;
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                // Skips each table's column-heading line.
                reader.readLine();
                for (String row; (row = reader.readLine()) != null; ) {
                    String[] f = row.trim().split("\\s+");
                    int state = Integer.parseInt(f[3], 16);
                    // TCP codes past the table print as raw hex; for UDP only code 1 gets a name.
                    String name = table.startsWith("tcp") ? (state < TCP_STATES.length ? TCP_STATES[state] : f[3])
                            : (state == 1 ? "ESTABLISHED" : "");
                    // In verbose mode, field 7 of the row fills the User column.
                    line(String.format("%-5s %-47s %-47s %-11s%s", table, address(f[1]), address(f[2]), name, verbose ? " " + f[7] : ""));
                }
            }
        }
    }

    /** "0100007F:1F90" (each 4-byte word little-endian, port big-endian) -> "127.0.0.1:8080". */
    private static String address(String hex) throws IOException {
        String[] parts = hex.split(":");
        byte[] ip = new byte[parts[0].length() / 2];
        for (int i = 0; i < ip.length; i++) {
            // Byte i is read backwards within its 4-byte word, at hex offsets 3, 2, 1, 0, so
            // 0100007F gives 7F 00 00 01, which is 127.0.0.1.
            int word = i / 4 * 4;
            ip[i] = (byte) Integer.parseInt(parts[0].substring((word + 3 - i % 4) * 2, (word + 4 - i % 4) * 2), 16);
        }
        // Sixteen bytes give IPv6 text; the port is plain hex, so 1F90 is 8080.
        return InetAddress.getByAddress(ip).getHostAddress() + ":" + Integer.parseInt(parts[1], 16);
    }

    public static class Builder {
        private boolean verbose;

        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public Command build(Context context) {
            return new NetStat(verbose);
        }
    }
}
