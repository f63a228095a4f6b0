package bytes;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

import app.fetch.e_2;

/**
 * Rewinds {@link ByteBuffer}s to the first position so they can be reread.
 */
public class ByteBufferRewinder implements e_2<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        // Only the position is reset; the limit stays, so the readable range matches the previous
        // read.
        buffer.position(0);
        return buffer;
    }

    /**
     * The buffer is handed back to the caller as is, so there is nothing to release here.
     */
    @Override
    public void cleanup() {
        // Do nothing.
    }

    /**
     * Factory for producing {@link ByteBufferRewinder}s from {@link ByteBuffer}s.
     */
    public static class ByteBufferRewinderFactory implements e_2.a_2<ByteBuffer> {

        /**
         * Builds rewinders for ByteBuffer data.
         */
        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public e_2<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
