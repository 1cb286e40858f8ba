// Stand-in for AgentWeb's DefaultWebClient (io.github.justson:agentweb-core), which is not served: only
// its OpenOtherPageWays, which the app passes to AgentWeb's builder.
package com.just.agentweb;

/**
 * The real OpenOtherPageWays also has two other values.
 */
public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    /** Whether a link that belongs to another app may be opened there. */
    public enum OpenOtherPageWays {
        /** Only after asking the user; this stand-in never hands links to other apps. */
        ASK
    }
}
