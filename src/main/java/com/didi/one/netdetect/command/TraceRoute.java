/*
 * Lists hops using InetAddress.isReachable instead of raw probes. run resolves the host once, then
 * tries TTL 1 up to maxHops, writing one line per attempt through Command.line and stopping at the
 * first answer. A failure to resolve becomes an IOException, which execute turns into an error
 * line.
 */
package com.didi.one.netdetect.command;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;

/**
 * traceroute: probes the host with a growing time-to-live, one line a hop ("*" while the probe dies on the way),
 * until the host answers or the hops run out.
 */
public class TraceRoute extends Command {

    /**
     * Wait per hop, so a run where nothing answers takes up to maxHops seconds.
     */
    private static final int TIMEOUT_MILLIS = 1000;

    private final String host;
    private final int maxHops;

    private TraceRoute(String host, int maxHops) {
        this.host = host;
        this.maxHops = maxHops;
    }

    @Override
    public String getCommand() {
        return "traceroute -m " + maxHops + " " + host;
    }

    @Override
    protected void run() throws IOException {
        InetAddress target = InetAddress.getByName(host);
        // maxHops is 0 unless the builder sets it, and 0 or less prints nothing.
        for (int ttl = 1; ttl <= maxHops; ttl++) {
            long start = System.nanoTime();
            // A null interface lets any interface be used; the time shown covers the whole call.
            if (target.isReachable(null, ttl, TIMEOUT_MILLIS)) {
                line(String.format("%2d  %s  %.3f ms", ttl, target.getHostAddress(), (System.nanoTime() - start) / 1e6));
                return;
            }
            line(String.format("%2d  *", ttl));
        }
    }

    public static class Builder {
        private String host;
        private int maxHops;

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setMaxHops(int maxHops) {
            this.maxHops = maxHops;
            return this;
        }

        public Command build(Context context) {
            return new TraceRoute(host, maxHops);
        }
    }
}
