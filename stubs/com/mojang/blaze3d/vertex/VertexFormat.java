// Stand-in for Mojang's VertexFormat: a vertex layout and the primitive modes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public VertexFormat(String name) {
    }

    public enum Mode {
        QUADS
    }
}
