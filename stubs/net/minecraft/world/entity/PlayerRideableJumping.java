// Stand-in for Minecraft's PlayerRideableJumping: a mount whose rider charges and releases jumps.
package net.minecraft.world.entity;

public interface PlayerRideableJumping {
    /** onPlayerJump, canJump, handleStartJump, handleStopJump */
    void m_7888_(int power);

    boolean m_7132_();

    void m_7199_(int power);

    void m_8012_();
}
