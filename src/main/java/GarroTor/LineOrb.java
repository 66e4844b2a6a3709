/*
 * Shows one orb as a row with a name label, a right-aligned award label and a centre button, all
 * tied to a packed block position held in token. Pressing the row opens that block's rankings
 * page, and the centre button asks the server to centre the view on the block. Both actions decode
 * token with Constants.UntokenizeX and UntokenizeY. token and the label texts have no setter here
 * and are reached through the package-private fields.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

class LineOrb extends JComponent implements MouseListener, ActionListener {
  boolean rollover;
  String name_text;
  String award_text;
  int token;
  AALabel text_name;
  AALabel text_award;
  GFXButton button_center;

  public LineOrb () {
    addMouseListener(this);
    setLayout(null);
    setSize(318, 18);

    button_center = new GFXButton(Constants.image_center,
      Constants.image_center_pressed, Constants.image_center_rollover, null);
    button_center.setRolloverEnabled(true);
    button_center.setBounds(6, 0, 12, 18);
    button_center.SetImageOffset(0, 3);
    button_center.addActionListener(this);
    add(button_center);

    text_name = new AALabel("", SwingConstants.LEFT);
    text_name.setFont(GarroTor.font_default_12);
    text_name.setForeground(Color.BLACK);
    add(text_name);
    // The labels start 2 pixels above the row and are 20 tall. They split at x 241, so the
    // 218-pixel name column ends where the 72-pixel award column begins.
    text_name.setBounds(23, -2, 218, 20);

    text_award = new AALabel("", SwingConstants.RIGHT);
    text_award.setFont(GarroTor.font_default_12);
    text_award.setForeground(Color.BLACK);
    add(text_award);
    text_award.setBounds(241, -2, 72, 20);
  } // LineOrb()


  public void paintComponent(Graphics _g) {
    _g.drawImage(rollover ? Constants.image_line_rollover :
                            Constants.image_line, 0, 0, null);
  } // paintComponent()


  public String toString() {
    return text_name.getText();
  }


  public void mouseClicked(MouseEvent e) {} // mouseClicked()
  public void mouseEntered(MouseEvent e) { rollover = true; repaint(); }
  public void mouseExited(MouseEvent e) { rollover = false; repaint(); }
  public void mousePressed(MouseEvent e) {
    // Open the rankings page for this orb
    GarroTor.ShowURL("http://www.game.example/php/getfile.php?d=ranks&f=ranks_" +
    Constants.UntokenizeX(token) + "_" + Constants.UntokenizeY(token) + ".htm");
  } // mousePressed()
  public void mouseReleased(MouseEvent e) {}


  public void actionPerformed(ActionEvent evt) {
    Object source = evt.getSource();

    if (source == button_center) { // Click Center Screen On This Orb
      // If token decodes to block (5, 7), this sends blockX=5&blockY=7.
      GarroTor.SendCommand("boxaction=event_center_on_block&" +
      "blockX=" + Constants.UntokenizeX(token) +
      "&blockY=" + Constants.UntokenizeY(token));

    }

  } // actionPerformed()

} // LineOrb class
