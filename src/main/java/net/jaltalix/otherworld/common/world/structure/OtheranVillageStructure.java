package net.jaltalix.otherworld.common.world.structure;

/**
 * An Otheran village. Criminals and patrols don't spawn inside one.
 */
public class OtheranVillageStructure extends OtheranStructure {
}
