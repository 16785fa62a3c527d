// Stand-in for Mojang's DataFixerUpper Codec: turns a value into JSON and back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
    A decode(JsonElement json);

    JsonElement encode(A value);

    /** A float that must lie in [min, max]. */
    static Codec<Float> floatRange(float min, float max) {
        return new Codec<>() {
            @Override
            public Float decode(JsonElement json) {
                float value = json.getAsFloat();
                if (value < min || value > max) throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
                return value;
            }

            @Override
            public JsonElement encode(Float value) {
                return new JsonPrimitive(value);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this);
    }
}
