/*
 * Pairs a combo-box label with an ID. toString supplies the shown text, and SelectByID picks the
 * first item whose ID matches.
 */
package GarroTor;

import javax.swing.JComboBox;

class MenuItemInfo
{
	public int ID;
	public String string;

	public MenuItemInfo(String _string, int _ID)
	{
		string = _string;
		ID = _ID;
	}

	public String toString()
	{
		return string;
	}
	
	public static void SelectByID(JComboBox _menu, int _ID)
	{
		for (int i = 0; i < _menu.getItemCount(); i++)
		{
			// Every item is cast to MenuItemInfo; if nothing matches, the selection is left
			// unchanged.
			if (((MenuItemInfo)_menu.getItemAt(i)).ID == _ID)
			{
				_menu.setSelectedIndex(i);
				return;
			}
		}
	}
}
