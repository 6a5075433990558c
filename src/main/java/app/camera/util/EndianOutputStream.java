/*
 * Writes ints and shorts to a wrapped stream in a chosen byte order, which is big-endian unless
 * byteOrder is changed, and passes byte arrays through unchanged. Every write goes straight to
 * target, the same stream given to the FilterOutputStream constructor, so nothing here buffers or
 * reorders array data.
 */
package app.camera.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * An OutputStream that supports writing types with endian support.
 */
public final class EndianOutputStream extends FilterOutputStream {
    public final OutputStream target;
    /**
     * Public and mutable, and each write reads it afresh, so it may be switched between calls. If
     * it is set to null, writeInt and writeShort write nothing.
     */
    public ByteOrder byteOrder;

    public EndianOutputStream(OutputStream out) {
        super(out);
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        target = out;
    }

    /**
     * Emits exactly four bytes, masking each shifted value to its low eight bits. For 0x12345678,
     * big-endian writes 12 34 56 78 and little-endian writes 78 56 34 12.
     */
    public void writeInt(int val) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            target.write((val >>> 0) & 0xff);
            target.write((val >>> 8) & 0xff);
            target.write((val >>> 16) & 0xff);
            target.write((val >>> 24) & 0xff);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            target.write((val >>> 24) & 0xff);
            target.write((val >>> 16) & 0xff);
            target.write((val >>> 8) & 0xff);
            target.write((val >>> 0) & 0xff);
        }
    }

    /**
     * The short is sign-extended to int before shifting, but the 0xff mask drops the extra bits:
     * (short) -2, that is 0xFFFE, gives FF FE big-endian and FE FF little-endian.
     */
    public void writeShort(short val) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            target.write((val >>> 0) & 0xff);
            target.write((val >>> 8) & 0xff);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            target.write((val >>> 8) & 0xff);
            target.write((val >>> 0) & 0xff);
        }
    }

    /**
     * Writes an array of bytes to the output stream. No byteswapping is performed on the elements
     * of the array.
     *
     * @see FilterOutputStream#write(byte[])
     */
    @Override
    public void write(byte[] buffer) throws IOException {
        target.write(buffer);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        // Forwards the whole slice in one call instead of going through FilterOutputStream's
        // byte-at-a-time default.
        target.write(buffer, offset, count);
    }

}
