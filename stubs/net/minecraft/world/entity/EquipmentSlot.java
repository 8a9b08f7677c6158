// Stand-in of Minecraft's armor slots; the ordinal is the slot's index in the armor list.
package net.minecraft.world.entity;

/**
 * Minecraft's enum also has MAINHAND and OFFHAND ahead of these, so its ordinals differ.
 */
public enum EquipmentSlot { FEET, LEGS, CHEST, HEAD }
