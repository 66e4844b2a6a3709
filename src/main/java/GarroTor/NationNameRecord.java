/*
 * Holds a nation's name, a Color built from a packed RGB int (always opaque), an online flag and a
 * tile position.
 */
package GarroTor;

import java.awt.Color;

class NationNameRecord
{
	String name;
	Color color;
	boolean online;
	int tile_x, tile_y;
	public NationNameRecord(String _name, int _color, int _tile_x, int _tile_y, boolean _online)
	{
		name = _name;
		color = new Color(_color);
		online = _online;
		tile_x = _tile_x;
		tile_y = _tile_y;
	}
}
