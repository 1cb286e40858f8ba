// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle:library), which is not served.
// Reads the channel that Walle writes into the installed APK's signing block (APK Signature Scheme v2)
// as an ID-value pair holding JSON such as {"channel":"xiaomi"}. Without such an APK (for instance when
// the app runs from a classes directory) there is no channel: null. Only the member the app calls.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        try {
            String apk = context.getApplicationInfo().sourceDir;
            byte[] value = apk == null ? null : readSigningBlockValue(new File(apk), CHANNEL_BLOCK_ID);
            if (value == null) {
                return null;
            }
            String channel = new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", "");
            return channel.isEmpty() ? null : channel;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The value stored under the ID in the APK Signing Block, which sits right before the zip's
     * central directory: size (8) | ID-value pairs | size (8) | "APK Sig Block 42" (16), where each
     * pair is length (8) | ID (4) | value (length - 4). Null when the file has no such block or ID.
     */
    public static byte[] readSigningBlockValue(File file, int wantedId) throws Exception {
        // This public method has no counterpart on the real WalleChannelReader.
        if (!file.isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(file, "r")) {
            // End of central directory record: signature 0x06054b50, then a comment of up to 64 KiB.
            int tailLength = (int) Math.min(apk.length(), 22 + 0xFFFF);
            ByteBuffer tail = read(apk, apk.length() - tailLength, tailLength);
            int eocd = tailLength - 22;
            while (eocd >= 0 && tail.getInt(eocd) != 0x06054b50) {
                eocd--;
            }
            if (eocd < 0) {
                return null;
            }
            long centralDirectory = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
            if (centralDirectory < 32) {
                return null;
            }
            ByteBuffer footer = read(apk, centralDirectory - 24, 24);
            byte[] magic = Arrays.copyOfRange(footer.array(), 8, 24);
            if (!Arrays.equals(magic, "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII))) {
                return null;
            }
            long blockSize = footer.getLong(0);
            if (blockSize < 24 || blockSize > centralDirectory - 8) {
                return null;
            }
            ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                if (id == wantedId) {
                    return value;
                }
            }
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws Exception {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
