/*
 * An overlay that shows a one-button notice. DisplayAnnouncement sets the body text and shows the
 * component, and Okay only hides it again, with nothing reported back. Like the alert overlay, it
 * dims its whole area with translucent grey, draws a background image at a fixed position, and
 * registers itself as a mouse listener.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

class FrameAnnouncement extends JComponent implements MouseListener, ActionListener
{
	Color bg_color = new Color(128, 128, 128, 128);
	BufferedImage bg_image;
	Font title_font = new Font("SansSerif", Font.BOLD, 16);
	Font announcement_font = new Font("SansSerif", Font.BOLD, 14);
	
	AALabel label_title;
	AATextPane text_announcement;
	GFXButton button_okay;

	public FrameAnnouncement()
	{
		bg_image = Constants.LoadImage("images/ui/backgrounds/bg_announcement.jpg");
		
		label_title = new AALabel("Announcement", SwingConstants.CENTER);
		label_title.setFont(title_font);
		label_title.setForeground(Color.WHITE);
		add(label_title);
		label_title.setBounds(229, 230, 338, 22);

		SimpleAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setAlignment(attr, StyleConstants.ALIGN_CENTER);
		StyleConstants.setFontSize(attr, 14);
		StyleConstants.setFontFamily(attr, "SansSerif");
		StyleConstants.setBold(attr, true);
		StyleConstants.setForeground(attr, Color.WHITE);
		DefaultStyledDocument doc = new DefaultStyledDocument();
		// The document is empty here, so this styles its one paragraph, and text set later through
		// DisplayAnnouncement shows centered, bold and 14pt.
		doc.setParagraphAttributes(0, doc.getLength(), attr, true);
		text_announcement = new AATextPane(doc);
		add(text_announcement);
		text_announcement.setBounds(220, 267, 360, 73);
		text_announcement.setOpaque(false);
		text_announcement.setEditable(false);
		
		button_okay = new GFXButton(
					Constants.image_line_button_100_25,
					Constants.image_line_button_pressed_100_25,
					Constants.image_line_button_rollover_100_25,
					null);
		button_okay.setRolloverEnabled(true);
		button_okay.SetText("Okay");
		button_okay.SetTextOffset(3, 16);
		add(button_okay);
		button_okay.setBounds(346, 345, 100, 25);
		button_okay.addActionListener(this);

		
		// The empty mouse handlers still make the overlay the receiver of mouse events over its
		// area, in place of the components underneath.
		addMouseListener(this);
	}
	
	/**
	 * The title always stays "Announcement"; each call replaces the whole body text.
	 */
	public void DisplayAnnouncement(String _announcement)
	{
		text_announcement.setText(_announcement);
		setVisible(true);
	}
	
	public void paintComponent(Graphics _g)
	{
		_g.setColor(bg_color);
		_g.fillRect(0, 0, getWidth(), getHeight());
		// The image at (201,219) sits behind the title at (229,230) and the Okay button at
		// (346,345).
		_g.drawImage(bg_image, 201, 219, null);
	}

	public void mouseClicked(MouseEvent e) { }
	public void mouseEntered(MouseEvent e) { }
	public void mouseExited(MouseEvent e) { }
	public void mousePressed(MouseEvent e) { }
	public void mouseReleased(MouseEvent e) { }
	
	public void actionPerformed(ActionEvent evt)
	{
		Object source = evt.getSource();

		if(source == button_okay)
		{
			// Dismissal only hides the overlay, so the same instance can be shown again by the
			// next DisplayAnnouncement.
			setVisible(false);
		}
	}
}
