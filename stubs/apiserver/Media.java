// Stand-in for the app's API server, for tests and the start command on this machine:
// generates the media it serves (chapter audio as WAV tones, covers and login QR codes as PNG).
package apiserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

final class Media {
    static final int SAMPLE_RATE = 8000;

    private Media() {}

    /** Length in seconds of chapter {@code sequence} (1-based): 2 to 5 seconds. */
    static int chapterSeconds(int sequence) {
        return 2 + (sequence - 1) % 4;
    }

    /** PCM 16-bit mono 8 kHz WAV holding a sine tone of the chapter's length, with short fades. */
    static byte[] wav(int sequence, boolean lossless) {
        int seconds = chapterSeconds(sequence);
        double freq = (330 + 40 * ((sequence - 1) % 8)) * (lossless ? 2 : 1);
        int samples = SAMPLE_RATE * seconds, dataLen = samples * 2, fade = SAMPLE_RATE / 20;
        byte[] out = new byte[44 + dataLen];
        putAscii(out, 0, "RIFF");
        putInt(out, 4, 36 + dataLen, 4);
        putAscii(out, 8, "WAVEfmt ");
        putInt(out, 16, 16, 4);              // fmt chunk size
        putInt(out, 20, 1, 2);               // PCM
        putInt(out, 22, 1, 2);               // mono
        putInt(out, 24, SAMPLE_RATE, 4);
        putInt(out, 28, SAMPLE_RATE * 2, 4); // byte rate
        putInt(out, 32, 2, 2);               // block align
        putInt(out, 34, 16, 2);              // bits per sample
        putAscii(out, 36, "data");
        putInt(out, 40, dataLen, 4);
        for (int i = 0; i < samples; i++) {
            double env = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
            int v = (int) Math.round(Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE) * 9000 * env);
            putInt(out, 44 + 2 * i, v, 2);
        }
        return out;
    }

    /** A size x size PNG of one colour ("#RRGGBB"). */
    static byte[] solidPng(String hex, int size) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(hex).getRGB();
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) img.setRGB(x, y, rgb);
        return png(img);
    }

    /** A PNG of a QR code encoding {@code text} (zxing), 8 pixels a module with a quiet zone. */
    static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix bits = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0);
            int scale = 8, w = bits.getWidth(), h = bits.getHeight();
            BufferedImage img = new BufferedImage(w * scale, h * scale, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < h * scale; y++)
                for (int x = 0; x < w * scale; x++) img.setRGB(x, y, bits.get(x / scale, y / scale) ? 0x000000 : 0xFFFFFF);
            return png(img);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            return bos.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void putAscii(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) b[off + i] = (byte) s.charAt(i);
    }

    private static void putInt(byte[] b, int off, int v, int bytes) {
        for (int i = 0; i < bytes; i++) b[off + i] = (byte) (v >> (8 * i)); // little endian
    }
}
