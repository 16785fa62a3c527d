package net.jaltalix.otherworld.common.world;

/**
 * Data a server level may keep about its blocks. Nothing is kept yet.
 */
public class BlockData {
}
