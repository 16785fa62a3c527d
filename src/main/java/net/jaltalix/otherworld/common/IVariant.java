package net.jaltalix.otherworld.common;

import net.jaltalix.otherworld.common.entity.npcs.data.CharacterVariation;

/**
 * Anything that carries a character variation (hair, skin, eyes, face, clothing).
 */
public interface IVariant {

    CharacterVariation getVariation();

    void setVariation(CharacterVariation variation);
}
