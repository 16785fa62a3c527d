// Stand-in for Mojang's DataFixerUpper MapCodec: a value kept under named fields of a JSON object.
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads values from named JSON object fields, and a missing field throws here, where
 * DataFixerUpper's MapCodec returns an error DataResult instead.
 */
public abstract class MapCodec<A> {
    public abstract A decode(JsonObject json);

    static <A> MapCodec<A> field(String name, Codec<A> codec) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject json) {
                if (!json.has(name)) throw new IllegalArgumentException("No key " + name);
                return codec.decode(json.get(name));
            }
        };
    }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public B decode(JsonObject json) {
                return to.apply(self.decode(json));
            }
        };
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public A decode(JsonElement json) {
                return self.decode(json.getAsJsonObject());
            }
        };
    }
}
