/*
 * Shows one pending invitation to unite as an 18-pixel row. SetNation stores the inviting nation's
 * ID and name, and paintComponent draws that name over the row background. The Accept and Reject
 * buttons route the choice through actionPerformed. Accepting is handed to
 * GarroTor.AcceptInvitationToUnite, while rejecting sends the response command straight to the
 * server.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLayeredPane;

class LineInvitationToUnite extends JLayeredPane implements ActionListener {
  int nationID = 0;
  String name_text;
  GFXButton button_accept;
  GFXButton button_reject;
  boolean researching = true;
  static Integer LAYER_DEFAULT = new Integer(2);
  static Integer LAYER_BUTTON = new Integer(1);

  public LineInvitationToUnite () {
    setLayout(null);
    button_accept = new GFXButton(Constants.image_line_button_75_16,
                                  Constants.image_line_button_pressed_75_16,
                                  Constants.image_line_button_rollover_75_16,
                                  null);
    // The two 75-pixel buttons sit side by side at x 148 and 227 with a 4-pixel gap. Together with
    // setSize(310, 18) below, they fit inside the 310 by 18 background image drawn in
    // paintComponent.
    button_accept.setBounds(148, 0, 75, 18);
    button_accept.SetImageOffset(0, 1);
    button_accept.SetText("Accept");
    button_accept.SetTextOffset(2, 13);
    button_accept.addActionListener(this);
    add(button_accept);
    button_reject = new GFXButton(Constants.image_line_button_75_16,
                                  Constants.image_line_button_pressed_75_16,
                                  Constants.image_line_button_rollover_75_16,
                                  null);
    button_reject.setBounds(227, 0, 75, 18);
    button_reject.SetImageOffset(0, 1);
    button_reject.SetText("Reject");
    button_reject.SetTextOffset(2, 13);
    button_reject.addActionListener(this);
    add(button_reject);
    setSize(310, 18);
  } // LineInvitationToUnite()


  /**
   * Call this before the row is first painted, because paintComponent draws name_text and
   * Graphics2D.drawString throws on a null string.
   */
  public void SetNation(int _nationID, String _nation_name) {
    name_text = _nation_name;
    nationID = _nationID;
  } // SetNation()


  public void paintComponent(Graphics _g) {
    Graphics2D _g2D = (Graphics2D)_g;
    _g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                          RenderingHints.VALUE_ANTIALIAS_ON);
    _g.drawImage(Constants.image_line_310_18, 0, 0, null);
    _g2D.setFont(GarroTor.font_default_11);
    _g2D.setColor(Color.BLACK);
    _g2D.drawString(name_text, 6, 13);
  } // paintComponent()


  public String toString() {
    return name_text;
  } // toString()


  public void actionPerformed(ActionEvent evt) {
    Object source = evt.getSource();

    if (source == button_accept)
      GarroTor.AcceptInvitationToUnite(nationID, name_text);

    else if (source == button_reject) {
      // The rejection is sent with unite=0 and this row's nationID, so for nationID 12 the command
      // ends in nationID=12&unite=0.
      GarroTor.SendCommand("boxaction=event_unite_response&nationID="+nationID+"&unite=0");
    } // else if button_reject

  } // actionPerformed()

} // LineInvitationToUnite class
