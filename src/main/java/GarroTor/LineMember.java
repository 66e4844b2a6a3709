/*
 * Draws one member row showing name and rank, points and online status, highlighting it on hover
 * and opening the member screen on press. SetMemberInfo fills all three columns from a MemberInfo.
 * SetMember shows only a name and status and leaves presses with no effect.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

class LineMember extends JComponent implements MouseListener {
  boolean rollover;
  MemberInfo member_info;
  String name_text;
  String points_text;
  String online_text;

  public LineMember () {
    addMouseListener(this);
    setLayout(null);
    setSize(318, 18);
  } // LineMember()


  public void SetMemberInfo(MemberInfo _member_info) {
    member_info = _member_info;
    // A member with rank r shows as the name, a comma and Constants.GetRankName(r), while points
    // and online text fill the columns drawn at x 165 and 275.
    name_text = member_info.name + ", " + Constants.GetRankName(member_info.rank);
    points_text = "Points: " + member_info.points;
    online_text = member_info.online ? "online" : "";
  } // SetMemberInfo()


  public void SetMember(String _name, boolean _online) {
    // Clearing member_info here is what makes mousePressed ignore clicks on rows filled by name
    // only.
    member_info = null;
    name_text = _name;
    points_text = "";
    online_text = _online ? "online" : "";
  } // SetMember()


  public void paintComponent(Graphics _g) {
    Graphics2D _g2D = (Graphics2D)_g;
    _g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                          RenderingHints.VALUE_ANTIALIAS_ON);

      _g.drawImage(rollover ? Constants.image_line_rollover :
                              Constants.image_line, 0, 0, null);

      _g2D.setFont(GarroTor.font_default_12);
      _g2D.setColor(Color.BLACK);
      _g2D.drawString(name_text, 6, 13);
      _g2D.drawString(points_text, 165, 13);
      _g2D.drawString(online_text, 275, 13);

  } // paintComponent()


  public String toString() {
    return name_text;
  }

  public void mouseClicked(MouseEvent e) {} // mouseClicked()
  public void mouseEntered(MouseEvent e) { rollover = true; repaint(); }
  public void mouseExited(MouseEvent e) { rollover = false; repaint(); }
  public void mousePressed(MouseEvent e) { if (member_info != null) GarroTor.ShowMemberScreen(member_info); }
  public void mouseReleased(MouseEvent e) {}

} // LineMember class
