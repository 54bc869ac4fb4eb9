/*
 * Empty one-by-one pane at the origin with no items or click handling.
 */
package de.syvonor.p2inventory.items;

import de.syvonor.p2inventory.shaded.inventoryframework.pane.OutlinePane;

public class PlayerSetting extends OutlinePane {

	public PlayerSetting() {
		super(0, 0, 1, 1);
	}
	
}
