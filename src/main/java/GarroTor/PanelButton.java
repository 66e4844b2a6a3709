/*
 * Draws one panel-switching button in a PanelButtons group and reports to it. The button paints
 * only a translucent white overlay while hovered and not selected, and the parent draws the
 * pushed-in artwork. Press, release and click are passed to the parent by bit index and by string
 * id.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

/** This represents one of the buttons in PanelButtons, selecting which of the 7 panels should be the active one. */
class PanelButton extends JButton implements MouseListener, ActionListener  {
	BufferedImage image_normal 	 = null;
	
	Color rollover_color = new Color(255,255,255,45);
	
	boolean pressed  = false;
	boolean rollover = false;
	
	PanelButtons panel_buttons;
	String panel_id;
	int panel_index;
	
	
	/**
	 * _panel_index is tested against the parent's bit masks, so it must be one of the PanelButtons
	 * PANEL_ID bits.
	 */
	public PanelButton (PanelButtons _panel_buttons, String _panel_id, int _panel_index) {
		panel_buttons = _panel_buttons;
		panel_id = _panel_id;
		panel_index = _panel_index;
		
		setBorder(new EmptyBorder(0,0,0,0));

		setContentAreaFilled(false);
		setRolloverEnabled(true);

		addMouseListener(this);
		addActionListener(this);
	}
	
	public void paintComponent (Graphics _g) {
		// ANDing with the parent's selected mask checks this button's own bit. With Chat (16)
		// selected, 16 & 16 is nonzero, so the selected button gets no hover tint.
		if (rollover && (panel_buttons.selected_button & panel_index) == 0) {
			_g.setColor(rollover_color);
			_g.fillRect(0, 0, getWidth(), getHeight());
		}
	}
	
	public void mouseClicked(MouseEvent e) { }
	
	public void mouseEntered(MouseEvent e) {
		rollover = true;
	}

	public void mouseExited(MouseEvent e) {
		rollover = false;
	}

	public void mousePressed(MouseEvent e) {
		pressed = true;
		panel_buttons.ButtonPressed(panel_index);
	}

	public void mouseReleased(MouseEvent e) {
		pressed = false;
		panel_buttons.ButtonReleased(panel_index);
		if (rollover)
			panel_buttons.ButtonClicked(panel_id);
	}
	
	/* Keystroke (mnemonic) returned here. */
	public void actionPerformed(ActionEvent evt) {
		panel_buttons.ButtonClicked(panel_id);
	}
}
