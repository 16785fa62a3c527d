// Stand-in for Mojang's Tesselator: one shared buffer; end() "draws" it by keeping a copy of its vertices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    /** Every batch drawn so far, oldest first. */
    public final List<List<BufferBuilder.Vertex>> drawn = new ArrayList<>();

    /** getInstance */
    public static Tesselator m_85913_() {
        return INSTANCE;
    }

    /** getBuilder */
    public BufferBuilder m_85915_() {
        return builder;
    }

    /** end */
    public void m_85914_() {
        drawn.add(List.copyOf(builder.vertices));
        builder.vertices.clear();
    }
}
