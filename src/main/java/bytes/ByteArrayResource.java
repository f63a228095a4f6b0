/*
 * Exposes a byte array as a resource whose class is byte[] and whose size is the array length; get
 * returns the same array, not a copy, and recycle does nothing.
 */
package bytes;

import androidx.annotation.NonNull;

import s1.k_2;

import x0.u_2;

public class ByteArrayResource implements u_2<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = k_2.checkNotNull(bytes);
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
