// Stand-in of the game's StreamCodec.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    void encode(B buffer, V value);

    V decode(B buffer);

    /** Writes nothing; always decodes to the given value. */
    static <B, V> StreamCodec<B, V> unit(V value) {
        return new StreamCodec<>() {
            @Override
            public void encode(B buffer, V v) {
                if (!value.equals(v)) throw new IllegalStateException("Can't encode " + v + ", expected " + value);
            }

            @Override
            public V decode(B buffer) {
                return value;
            }
        };
    }
}
