/*
 * Draws one 318x18 row for a saved map flag: a center button, the flag's name label and a delete
 * ("x") button. The token field stores the flag's encoded position. Pressing the center button, or
 * pressing the row itself, decodes the token and asks the server to center the map there. The
 * delete button does not delete at once; it opens a confirmation alert that is passed the same
 * token.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

class LineFlag extends JComponent implements MouseListener, ActionListener
{
	/**
	 * Changed by mouseEntered and mouseExited, and paintComponent uses it to switch to the
	 * highlighted background image.
	 */
	boolean rollover;

	int token;

	AALabel text_name;
	GFXButton button_center;
	GFXButton button_x;

	public LineFlag()
	{
		addMouseListener(this);
		setLayout(null);
		setSize(318, 18);

		button_center = new GFXButton(Constants.image_center, Constants.image_center_pressed, Constants.image_center_rollover, null);
		button_center.setRolloverEnabled(true);
		button_center.setBounds(6, 0, 12, 18);
		button_center.SetImageOffset(0, 3);
		button_center.addActionListener(this);
		add(button_center);

		button_x = new GFXButton(Constants.image_button_x, Constants.image_button_x_pressed, Constants.image_button_x_rollover, null);
		button_x.setRolloverEnabled(true);
		button_x.setBounds(300, 0, 12, 18);
		button_x.SetImageOffset(0, 3);
		button_x.addActionListener(this);
		add(button_x);

		text_name = new AALabel("", 2);
		text_name.setFont(GarroTor.font_default_12);
		text_name.setForeground(Color.BLACK);
		add(text_name);
		// The y offset of -2 with a 20-pixel height raises the text a little inside the 18-pixel
		// row.
		text_name.setBounds(23, -2, 277, 20);
	}

	public void paintComponent(Graphics _g)
	{
		_g.drawImage(rollover ? Constants.image_line_rollover : Constants.image_line, 0, 0, null);
	}

	public String toString()
	{
		return text_name.getText();
	}
	
	public void mouseClicked(MouseEvent e) {}

	public void mouseEntered(MouseEvent e)
	{
		rollover = true;
		repaint();
	}

	public void mouseExited(MouseEvent e)
	{
		rollover = false;
		repaint();
	}

	public void mousePressed(MouseEvent e)
	{
		// The decoded block position is shifted by 10 and 7 before it is sent; for a token that
		// decodes to (100, 50), the request carries blockX=110&blockY=57. Math.floor of a constant
		// makes the sum a double, and the cast turns it back into an int.
		GarroTor.SendCommand("boxaction=event_center_on_block&blockX=" + (int)(Constants.UntokenizeX(token) + Math.floor(10)) + "&blockY=" + (int)(Constants.UntokenizeY(token) + Math.floor(7)));
	}

	public void mouseReleased(MouseEvent e) {}

	public void actionPerformed(ActionEvent evt)
	{
		Object source = evt.getSource();
		
		if (source == button_center)
			GarroTor.SendCommand("boxaction=event_center_on_block&blockX=" + (int)(Constants.UntokenizeX(token) + Math.floor(10.0d)) + "&blockY=" + (int)(Constants.UntokenizeY(token) + Math.floor(7.0d)));
		else
		if (source == button_x)
		{
// Display alert to delete.
			GarroTor.client_frame.frame_alert.DisplayAlert(Constants.ALERT_TYPE_DELETE_FLAG, "Delete Map Flag", "\nAre you sure you want to delete this map flag, \"" + text_name.getText() + "\"?", "Yes", "No", token);
		}
	}
};
