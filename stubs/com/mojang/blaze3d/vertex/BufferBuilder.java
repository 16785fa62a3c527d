// Stand-in for Mojang's BufferBuilder: keeps the vertices (position and colour) given since begin.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    /** One finished vertex: x, y, z, red, green, blue, alpha. */
    public record Vertex(double x, double y, double z, float r, float g, float b, float a) {
    }

    public final List<Vertex> vertices = new ArrayList<>();
    public VertexFormat.Mode mode;
    public VertexFormat format;
    private double x, y, z;
    private float r = 1, g = 1, b = 1, a = 1;

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        this.mode = mode;
        this.format = format;
        vertices.clear();
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        r = red;
        g = green;
        b = blue;
        a = alpha;
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(new Vertex(x, y, z, r, g, b, a));
    }
}
