package net.jaltalix.otherworld.common.world.structure;

import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * A structure of the Otheran peoples. Aggressive animals don't spawn inside one.
 */
public abstract class OtheranStructure extends Structure {
}
