// Stand-in for VasDolly's ChannelReaderUtil (com.tencent.vasdolly:helper), which is not served.
// Reads the channel that VasDolly writes into the installed APK's signing block (APK Signature Scheme
// v2) as an ID-value pair holding the channel text. Without such an APK (for instance when the app runs
// from a classes directory) there is no channel: null. Only the member the app calls. The signing block
// is read by the Walle stand-in's reader.
package com.tencent.vasdolly.helper;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

import java.io.File;
import java.nio.charset.StandardCharsets;

public final class ChannelReaderUtil {
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        try {
            String apk = context.getApplicationInfo().sourceDir;
            // Only the v2 signing block is read here; VasDolly also falls back to a v1 channel.
            byte[] value = apk == null ? null : WalleChannelReader.readSigningBlockValue(new File(apk), CHANNEL_BLOCK_ID);
            String channel = value == null ? "" : new String(value, StandardCharsets.UTF_8).trim();
            return channel.isEmpty() ? null : channel;
        } catch (Exception e) {
            return null;
        }
    }
}
