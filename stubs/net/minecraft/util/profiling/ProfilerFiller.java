// Stand-in for Minecraft's ProfilerFiller: keeps the stack of section names pushed and popped.
package net.minecraft.util.profiling;

import java.util.ArrayDeque;
import java.util.Deque;

public class ProfilerFiller {
    private final Deque<String> sections = new ArrayDeque<>();

    /** push */
    public void m_6180_(String name) {
        sections.push(name);
    }

    /** pop */
    public void m_7238_() {
        sections.pop();
    }
}
