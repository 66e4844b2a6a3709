/*
 * Paints a toggle button from per-state images and, separately from the Swing label, a string
 * stored by SetText and drawn horizontally centred. Constructors turn empty paths into null
 * images; setters adjust the string, font and offsets used at the next repaint.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;

import javax.swing.ButtonModel;
import javax.swing.JToggleButton;
import javax.swing.border.EmptyBorder;

class GFXToggleButton extends JToggleButton
{
	// defaults
	static Color    color_text_default = GarroTor.color_default_text;
	/**
	 * One shared Font instance is the starting font for every button.
	 */
	static Font     font_text_default = new Font(Font.SANS_SERIF, Font.BOLD, 11);
	
	Image image_normal   = null;
	Image image_pressed  = null;
	Image image_rollover = null;
	Image image_disabled = null;
	Image image_selected = null;
	
	// image offset
	int x_offset = 0;
	int y_offset = 0;
	
	// text
	String text      = null;
	Font   text_font = font_text_default;
	
	// text offset
	int text_y = 14;
	/**
	 * Added to the centred x position, so 0 means exactly centred.
	 */
	int text_x = 0;
	
	public GFXToggleButton(Image _image_normal, Image _image_pressed, Image _image_rollover, Image _image_disabled, Image _image_selected)
	{
		setBorder(new EmptyBorder(0,0,0,0));
		setContentAreaFilled(false);
		
		image_normal   = _image_normal;
		image_pressed  = _image_pressed;
		image_rollover = _image_rollover;
		image_disabled = _image_disabled;
		image_selected = _image_selected;
		
		setForeground(GFXToggleButton.color_text_default);
	}
	
	public GFXToggleButton(String _image_normal, String _image_pressed, String _image_rollover, String _image_disabled, String _image_selected)
	{
		this(
			(_image_normal.equals(""))  ? null : Constants.LoadImage(_image_normal),
		    (_image_pressed.equals("")) ? null : Constants.LoadImage(_image_pressed),
		    (_image_rollover.equals("")) ? null : Constants.LoadImage(_image_rollover),
		    (_image_disabled.equals("")) ? null : Constants.LoadImage(_image_disabled),
		    (_image_selected.equals("")) ? null : Constants.LoadImage(_image_selected)
		);
	}
	
	public void SetImageOffset(int _x_offset, int _y_offset)
	{
		x_offset = _x_offset;
		y_offset = _y_offset;
	}
	
	public void SetText(String _text)
	{
		text = _text;
	}
	
	/**
	 * Passing null makes paintComponent skip the text entirely.
	 */
	public void SetFont(Font _font)
	{
		text_font = _font;
	}
	
	public void SetTextOffset(int _text_x, int _text_y)
	{
		text_x = _text_x;
		text_y = _text_y;
	}
	
	public void paintComponent(Graphics _g)
	{
		// turn anti-aliasing on
		((Graphics2D) _g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		ButtonModel model  = getModel();
		boolean     is_pressed = model.isPressed();
		
		// Pressed is checked before selected, so a selected button shows the pressed image while
		// held, then the selected image on release.
		if(!model.isEnabled() && image_disabled != null)
			_g.drawImage(image_disabled, 0, 0, null);
		else
		{
			if(model.isPressed() && image_pressed != null)
				_g.drawImage(image_pressed, 0, 0, null);
			else if(model.isSelected() && image_selected != null)
				_g.drawImage(image_selected, 0, 0, null);
			else if(model.isRollover() && image_rollover != null)
				_g.drawImage(image_rollover, 0, 0, null);
			else if(image_normal != null)
			{
				_g.drawImage(image_normal, 0, 0, null);
			}
		}

		// draw text
		if(text != null && !text.equals("") && text_font != null)
		{
			// center text
			Graphics2D _g2D = (Graphics2D) _g;
			
			FontRenderContext frc = _g2D.getFontRenderContext();
			// Width is measured with the drawing context's render settings, so centring matches
			// the anti-aliased output.
			double str_width = text_font.getStringBounds(text, frc).getWidth();
			// getWidth()/2 is integer division before the cast: a 101-pixel button with a 30-pixel
			// string gives 50 - 15 = 35.
			int text_center_x = (int) (((double) (getWidth() / 2)) - str_width / 2.0);
			
			_g2D.setColor(getForeground());
			_g2D.setFont(text_font);
			
			// While pressed, the text moves one pixel left and one down to suggest the button
			// sinking.
			_g2D.drawString(text, text_x + text_center_x - (is_pressed ? 1 : 0), text_y + (is_pressed ? 1 : 0));
		}
	}
}
