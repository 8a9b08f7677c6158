// Stand-in of Minecraft's text formatting codes.
package net.minecraft;

/**
 * Only GREEN exists here. Minecraft's ChatFormatting has all the colour and style codes.
 */
public enum ChatFormatting { GREEN }
