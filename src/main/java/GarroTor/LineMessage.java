/*
 * Shows one message as a 70-pixel block with a title label, a word-wrapped body, a new-message
 * light and an X button. SetMessage fills the fields and decides whether the X button is shown.
 * Pressing the X opens a confirmation alert carrying message_index instead of deleting anything
 * directly.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

class LineMessage extends JComponent implements ActionListener {
  AALabel label_title;
  AATextArea text_body;
  GFXButton button_x;
  int message_index;
  boolean new_message;
  static Color color_title = new Color(0xff, 0xff, 0x99);

  public LineMessage () {
    setLayout(null);
    setSize(318, 70);

    label_title = new AALabel("", SwingConstants.LEFT);
    label_title.setFont(GarroTor.font_default_12);
    label_title.setForeground(color_title);
    add(label_title);
    label_title.setBounds(33, 2, 282, 18);

    text_body = new AATextArea();
    text_body.setFont(GarroTor.font_default_12);
    text_body.setForeground(GarroTor.color_default_text);
    // The empty border and the non-opaque setting let the background image drawn in paintComponent
    // show through behind the body text.
    text_body.setBorder(BorderFactory.createEmptyBorder());
    text_body.setOpaque(false);
    text_body.setLineWrap(true);
    text_body.setWrapStyleWord(true);
    add(text_body);
    text_body.setBounds(5, 18, 308, 48);

    button_x = new GFXButton(Constants.image_button_x_light,
      Constants.image_button_x_pressed, Constants.image_button_x_light_rollover, null);
    button_x.setRolloverEnabled(true);
    // The 12-pixel X button sits to the left of the title label, which starts at x 33.
    button_x.setBounds(18, 5, 12, 12);
    button_x.addActionListener(this);
    add(button_x);

  } // LineMessage()


  public void SetMessage(int _index, String _title, String _body,
    boolean _new_message, boolean _created_by_user) {
    label_title.setText(_title);
    text_body.setText(_body);
    message_index = _index;
    new_message = _new_message;

    // Show the X Button if the message was sent by this player OR
    // if this player is the sovereign.
    button_x.setVisible(_created_by_user || GarroTor.rank == Constants.RANK_SOVEREIGN);
  } // SetMessage()


  public void paintComponent(Graphics _g) {
    _g.drawImage(Constants.image_large_line, 0, 0, null);
    // new_message, set in SetMessage, picks the lit or unlit indicator image.
    _g.drawImage(new_message ? Constants.image_messages_light_on :
                               Constants.image_messages_light_off, 5, 4, null);
  } // paintComponent()


  public void actionPerformed(ActionEvent evt) {
    Object source = evt.getSource();

    if (source == button_x) { // Click delete message
      // This method itself deletes nothing; the alert is given message_index so that its response
      // can refer to this message.
      GarroTor.client_frame.frame_alert.DisplayAlert(Constants.ALERT_TYPE_DELETE_MESSAGE, "Delete Message", "\nAre you sure you want to" +
          " delete this message?", "Yes", "No", message_index);
    }

  } // actionPerformed()

} // LineMessage class
