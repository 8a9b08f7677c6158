// Stand-in of Minecraft's fixed-size item list.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Unlike Minecraft's NonNullList, this takes null and can change size.
 */
public class NonNullList<E> extends ArrayList<E> {
    public NonNullList(int size, E fill) { super(Collections.nCopies(size, fill)); }
}
