/*
 * Paints a two-state toggle entirely from supplied images, with an optional check-mark image drawn
 * over the background and the button's own label text drawn at a fixed offset. Constructors turn
 * empty paths into null images, and paintComponent picks one background per model state before
 * adding the check overlay and text.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.ButtonModel;
import javax.swing.JToggleButton;
import javax.swing.border.EmptyBorder;

class GFXCheckBox extends JToggleButton
{
	Image image_normal   = null;
	Image image_pressed  = null;
	Image image_rollover = null;
	Image image_disabled = null;
	Image image_check    = null;
	
	// text offset
	int text_x = 26;
	int text_y = 14;
	
	/**
	 * Static, so it is read once when the class initialises and shared by every instance as the
	 * starting foreground.
	 */
	static Color color_text_default = GarroTor.color_default_text;
	
	public GFXCheckBox(Image _image_normal, Image _image_pressed, Image _image_rollover, Image _image_disabled, Image _image_check)
	{
		setBorder(new EmptyBorder(0,0,0,0));
		setContentAreaFilled(false);
		
		image_normal   = _image_normal;
		image_pressed  = _image_pressed;
		image_rollover = _image_rollover;
		image_disabled = _image_disabled;
		image_check    = _image_check;
		
		setForeground(GFXCheckBox.color_text_default);
	}
	
	/**
	 * An empty path yields a null image, so that state draws nothing of its own and painting falls
	 * through to the next available image.
	 */
	public GFXCheckBox(String _image_normal, String _image_pressed, String _image_rollover, String _image_disabled, String _image_check)
	{
		this(
			(_image_normal.equals(""))  ? null : Constants.LoadImage(_image_normal),
			(_image_pressed.equals("")) ? null : Constants.LoadImage(_image_pressed),
			(_image_rollover.equals("")) ? null : Constants.LoadImage(_image_rollover),
			(_image_disabled.equals("")) ? null : Constants.LoadImage(_image_disabled),
			(_image_check.equals(""))    ? null : Constants.LoadImage(_image_check)
			);
	}
	
	/**
	 * text_y is the baseline of the drawn string, not its top edge.
	 */
	public void SetTextOffset(int _text_x, int _text_y)
	{
		text_x = _text_x;
		text_y = _text_y;
	}
	
	public void paintComponent(Graphics _g)
	{
		ButtonModel model = getModel();
		
	     // The disabled image wins only if one was given; otherwise a disabled button still uses
	     // the pressed, rollover or normal chain.
	     if(!model.isEnabled() && image_disabled != null)
			_g.drawImage(image_disabled, 0, 0, null);
		else
		{
			if(model.isPressed() && image_pressed != null)
				_g.drawImage(image_pressed, 0, 0, null);
			else if(model.isRollover() && image_rollover != null)
				_g.drawImage(image_rollover, 0, 0, null);
			else if(image_normal != null)
				_g.drawImage(image_normal, 0, 0, null);
		}
		// The check is drawn when selected XOR pressed, so holding the mouse down previews the
		// toggled state: unselected and pressed shows the check, selected and pressed hides it.
		if(model.isSelected() != model.isPressed() && image_check != null)
			_g.drawImage(image_check, 0, 0, null);
		
		Graphics2D _g2D = (Graphics2D) _g;
		_g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		_g2D.setFont(getFont());
		_g2D.setColor(getForeground());
		// Text is drawn at the fixed offset with no centring, after the images so it stays on top.
		_g2D.drawString(getText(), text_x,text_y);
	}
}
