// Stand-in for Mojang's DataFixerUpper Codec: reads a value from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A decode(JsonElement json);

    /** A float that must lie in [min, max]. */
    static Codec<Float> floatRange(float min, float max) {
        return new Codec<>() {
            @Override
            public Float decode(JsonElement json) {
                float value = json.getAsFloat();
                if (value < min || value > max) throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
                return value;
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this);
    }
}
