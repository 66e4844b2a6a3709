/*
 * Draws a Swing button from up to four images instead of the default look, with optional text
 * centered on it. Painting picks the image that matches the model's current state, and contains
 * can limit hits to the non-transparent pixels of the normal image.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

class GFXButton extends JButton
{
	static Color color_text_default=GarroTor.color_default_text;
	static Font font_text_default=new Font("SansSerif",Font.BOLD,11);
	Image image_normal=null;
	Image image_selected=null;
	Image image_rollover=null;
	Image image_disabled=null;
	
	boolean irregular_shape=false;
	int x_offset=0;
	int y_offset=0;
	
	String text=null;
	Font text_font=font_text_default;
	int text_y=14;
	int text_x=0;  //offset from the centered position
	
	public GFXButton(Image _image_normal,Image _image_selected,Image _image_rollover,Image _image_disabled)
	{
		//no margins and no default background, the images are drawn instead
		setBorder(new EmptyBorder(0,0,0,0));
		setContentAreaFilled(false);
		
		image_normal=_image_normal;
		image_selected=_image_selected;
		image_rollover=_image_rollover;
		image_disabled=_image_disabled;
		
		setForeground(color_text_default);
		
	}
	
	public GFXButton(String _image_normal,String _image_selected,String _image_rollover,String _image_disabled)
	{
		// An empty path means no image for that state, so paintComponent falls through to a later
		// choice.
		this(_image_normal.equals("")?null:Constants.LoadImage(_image_normal),_image_selected.equals("")?null:Constants.LoadImage(_image_selected),_image_rollover.equals("")?null:Constants.LoadImage(_image_rollover),_image_disabled.equals("")?null:Constants.LoadImage(_image_disabled));
	}
	
	public void SetImageOffset(int _x_offset,int _y_offset)
	{
		x_offset=_x_offset;
		y_offset=_y_offset;
	}
	
	public void SetText(String _text)
	{
		text=_text;
	}

	public void SetFont(Font _font)
	{
		text_font=_font;
	}
	
	public void SetTextOffset(int _text_x,int _text_y)
	{
		text_x=_text_x;
		text_y=_text_y;
	}
	
	public void paintComponent(Graphics _g)
	{
		((Graphics2D)_g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		ButtonModel model=getModel();
		boolean is_pressed=model.isPressed();
		
		// Priority is disabled, then pressed, then rollover, then normal. A state whose image is
		// null falls through to the next, and if the normal image is also null, no image is drawn.
		if (!model.isEnabled()&&image_disabled!=null)
			_g.drawImage(image_disabled,x_offset,y_offset,null);
		else if (is_pressed&&image_selected!=null)
			_g.drawImage(image_selected,x_offset,y_offset,null);
		else if (model.isRollover()&&image_rollover!=null)
			_g.drawImage(image_rollover,x_offset,y_offset,null);
		else if (image_normal!=null)
			_g.drawImage(image_normal,x_offset,y_offset,null);
		
		if (text!=null && !text.equals("") && text_font!=null)
		{
			Graphics2D _g2D=(Graphics2D)_g;
			FontRenderContext frc=_g2D.getFontRenderContext();
			double str_width=text_font.getStringBounds(text,frc).getWidth();
			// This is the left edge that centers the text; a 70 pixel wide button with 40 pixel
			// text gives 15, and text_x shifts from there.
			int text_center_x=(int)(getWidth()/2-str_width/2);

			_g2D.setColor(getForeground());
			_g2D.setFont(text_font);
			// While the button is pressed, the text moves one pixel left and one pixel down.
			_g2D.drawString(text,text_x+text_center_x-(is_pressed?1:0),text_y+(is_pressed?1:0));
		}
	}
	
	public void SetIrregularShape(boolean _irregular_shape)
	{
		irregular_shape=_irregular_shape;
	}
	
	/**
	 * Swing calls contains to decide whether a point belongs to the button, so with an irregular
	 * shape, transparent pixels are not part of it.
	 */
	public boolean contains(int x,int y)
	{
		//if the button has a shape then check the ARGB value at point x,y for transparency
		if (irregular_shape && image_normal!=null)
		{
			// Points outside the button or outside the normal image, drawn at the image offset,
			// are not part of the shape.
			if (x>=0&&x<getWidth()&&y>=0&&y<getHeight()&&x>=x_offset&&y>=y_offset
				&&x-x_offset<image_normal.getWidth(null)&&y-y_offset<image_normal.getHeight(null))
			{
				// The normal image must be a BufferedImage for this cast to succeed.
				int clr=((BufferedImage)image_normal).getRGB(x-x_offset,y-y_offset);
				// The shift keeps the sign, so alpha values of 128 or more come out negative; only
				// the test against zero matters.
				int a=(clr&0xFF000000)>>24; //for extracting the alpha channel
				return (a!=0);
			}
			else
			{
				return false;
			}
			
		}
		else
		{
			return (x>=0&&x<getWidth()&&y>=0&&y<getHeight());
		}
	}
	
}
