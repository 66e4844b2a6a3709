/*
 * Draws a radio button purely from up to four images chosen by the model state, with no label text
 * painted because paintComponent never calls the superclass painter.
 */
package GarroTor;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ButtonModel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

class GFXRadioButton extends JRadioButton
{
	BufferedImage image_normal   = null;
	BufferedImage image_selected = null;
	BufferedImage image_rollover = null;
	BufferedImage image_disabled = null;
	
	/**
	 * Each empty path leaves its image null, and painting skips that state.
	 */
	public GFXRadioButton(String _image_normal, String _image_selected, String _image_rollover, String _image_disabled)
	{
		setBorder(new EmptyBorder(0,0,0,0));
		setContentAreaFilled(false);
		if(!_image_normal.equals(""))
			image_normal   = Constants.LoadImage(_image_normal);
		if(!_image_selected.equals(""))
			image_selected = Constants.LoadImage(_image_selected);
		if(!_image_rollover.equals(""))
			image_rollover = Constants.LoadImage(_image_rollover);
		if(!_image_disabled.equals(""))
			image_disabled = Constants.LoadImage(_image_disabled);
	}
	
	public void paintComponent(Graphics _g)
	{
		ButtonModel model = getModel();
		
	     // Selected and pressed share one image, so pressing an unselected button already shows it
	     // as selected; without a selected image it falls to rollover or normal.
	     if(!model.isEnabled() && image_disabled != null)
			_g.drawImage(image_disabled, 0, 0, null);
		else if((model.isSelected() || model.isPressed()) && image_selected != null)
			_g.drawImage(image_selected, 0, 0, null);
		else if(model.isRollover() && image_rollover != null)
			_g.drawImage(image_rollover, 0, 0, null);
		else if(image_normal != null)
			_g.drawImage(image_normal, 0, 0, null);
	}
}
