/*
 * One of the two tab buttons over the small panel area (Reports, Tips): a GFXButton whose
 * disabled image marks the tab that is selected.
 */
package GarroTor;

class PanelTab extends GFXButton
{
	public PanelTab(String _image_normal, String _image_selected, String _image_rollover, String _image_disabled)
	{
		super(_image_normal, _image_selected, _image_rollover, _image_disabled);
	}
}
