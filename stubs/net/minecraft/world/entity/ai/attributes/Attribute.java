// Stand-in of Minecraft's entity attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {}
