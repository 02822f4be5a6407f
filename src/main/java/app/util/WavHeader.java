/*
 * Serializes the public fields into a byte array in declaration order between fixed ASCII tags,
 * each int as four little-endian bytes and each short as two. Values are written as given: nothing
 * here derives fileLength, byteRate or blockAlign from the others.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The 44-byte RIFF/WAVE header that {@link WavUtils} writes in front of PCM data (little-endian).
 */
public class WavHeader {
    public int fileLength;
    public int fmtChunkSize;
    public short audioFormat;
    public short channels;
    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    public int dataLength;

    public byte[] getHeader() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(44);
        out.write(new byte[]{'R', 'I', 'F', 'F'});
        writeInt(out, fileLength);
        out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        writeInt(out, fmtChunkSize);
        writeShort(out, audioFormat);
        writeShort(out, channels);
        writeInt(out, sampleRate);
        writeInt(out, byteRate);
        writeShort(out, blockAlign);
        writeShort(out, bitsPerSample);
        out.write(new byte[]{'d', 'a', 't', 'a'});
        writeInt(out, dataLength);
        return out.toByteArray();
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        // Low byte first: 0x1234 writes 0x34 and then 0x12.
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, value);
        // The upper half follows the lower, so 44100 (0x0000AC44) writes 44 AC 00 00.
        writeShort(out, value >> 16);
    }
}
