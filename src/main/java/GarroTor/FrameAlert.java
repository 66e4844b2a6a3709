/*
 * An overlay that asks the user to confirm or cancel. DisplayAlert fills in the title, body and
 * button captions, stores the alert type and data id, and shows the component. Pressing either
 * button hides it and reports (alert_type, dataID, okay pressed) to GarroTor.AlertResponse.
 * Painting dims the whole component with translucent grey and then draws the dialog image at a
 * fixed spot, with the children laid out on top of it.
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

class FrameAlert extends JComponent implements MouseListener, ActionListener
{
	/**
	 * Alpha 128 of 255 gives a half-transparent grey, so the screen behind is dimmed but still
	 * visible.
	 */
	Color bg_color = new Color(128, 128, 128, 128);
	BufferedImage bg_image;
	Font title_font = new Font("SansSerif", Font.BOLD, 16);
	
	AALabel label_title;
	AATextPane text_alert;
	GFXButton button_okay;
	GFXButton button_cancel;
	
	/**
	 * These values are never read here. They are only held between DisplayAlert and the button
	 * press, then handed back so the receiver can tell which alert was answered and for what item.
	 */
	int dataID, alert_type;

	public FrameAlert()
	{
		bg_image = Constants.LoadImage("images/ui/backgrounds/bg_alert.jpg");
		
		label_title = new AALabel("Alert", SwingConstants.CENTER);
		label_title.setFont(title_font);
		label_title.setForeground(Color.WHITE);
		add(label_title);
		label_title.setBounds(232, 220, 333, 20);

		SimpleAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setAlignment(attr, StyleConstants.ALIGN_CENTER);
		StyleConstants.setFontSize(attr, 13);
		StyleConstants.setFontFamily(attr, "SansSerif");
		StyleConstants.setBold(attr, true);
		StyleConstants.setForeground(attr, Color.WHITE);
		DefaultStyledDocument doc = new DefaultStyledDocument();
		doc.setParagraphAttributes(0, doc.getLength(), attr, true);
		text_alert = new AATextPane(doc);
		add(text_alert);
		text_alert.setBounds(240, 250, 318, 95);
		text_alert.setOpaque(false);
		text_alert.setEditable(false);
		
		button_okay = new GFXButton(
					Constants.image_line_button_100_25,
					Constants.image_line_button_pressed_100_25,
					Constants.image_line_button_rollover_100_25,
					null);
		button_okay.setBounds(245, 345, 100, 25);
		button_okay.setRolloverEnabled(true);
		button_okay.SetText("Okay");
		button_okay.SetTextOffset(3, 16);
		button_okay.addActionListener(this);
		add(button_okay);
		
		button_cancel = new GFXButton(
					Constants.image_line_button_100_25,
					Constants.image_line_button_pressed_100_25,
					Constants.image_line_button_rollover_100_25,
					null);
		button_cancel.setBounds(450, 345, 100, 25);
		button_cancel.setRolloverEnabled(true);
		button_cancel.SetText("Cancel");
		button_cancel.SetTextOffset(3, 16);
		button_cancel.addActionListener(this);
		add(button_cancel);

		
		// With a mouse listener registered, mouse events over the overlay go to this component
		// rather than to components underneath it, even though every handler is empty.
		addMouseListener(this);
	}
	
	/**
	 * Nothing is queued: calling this again before the user answers overwrites the type and data
	 * id, so only the latest alert is reported.
	 */
	public void DisplayAlert(int _alert_type, String _title, String _body_text, String _ok_text, String _cancel_text, int _dataID)
	{
		alert_type = _alert_type;
		dataID = _dataID;
		
		label_title.setText(_title);
		text_alert.setText(_body_text);
		button_okay.SetText(_ok_text);
		button_cancel.SetText(_cancel_text);
		
		setVisible(true);
	}
	
	public void paintComponent(Graphics _g)
	{
		_g.setColor(bg_color);
		// Covers the whole component, not just the dialog. The image at (225,212) sits behind the
		// title at (232,220) and the buttons at y 345.
		_g.fillRect(0, 0, getWidth(), getHeight());
		
		_g.drawImage(bg_image, 225, 212, null);		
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
			// The overlay is hidden before the callback. If the callback opens another alert
			// through DisplayAlert, that alert stays visible instead of being hidden right after.
			setVisible(false);
			GarroTor.AlertResponse(alert_type, dataID, true);
		}
		else if(source == button_cancel)
		{
			setVisible(false);
			GarroTor.AlertResponse(alert_type, dataID, false);
		}
	}
}
