/*
 * Shows one owned technology or weapon as a row whose text can carry a count or a live countdown
 * to expiry, and opens its description when pressed. SetTechnology picks the name table, then
 * either stores an expiry time or appends a count. UpdateExpireTime rebuilds the countdown text
 * from that time and repaints only when the text changes, so it can be called repeatedly.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

class LineTechnology extends JComponent implements MouseListener {
  int ID = 0;
  long expire_time = 0;
  boolean rollover;
  String name;       // Full name of technology, without "(<#>)"
  String name_text = "";  // What to display on the line
  TechTypesSet tech_types_set;

  public LineTechnology () {
    addMouseListener(this);
    setLayout(null);
        
    // Add tech types image set
    tech_types_set = new TechTypesSet();
    add(tech_types_set);
    tech_types_set.setLocation(271, 1);
    
    setSize(318, 18);
  } // LineTechnology()
  

  /**
   * Associate information with this technology line
   * @param _tech_ID
   * @param _info Either expiration data or a count
   */
  public void SetTechnology(int _tech_ID, int _info, boolean _weapon) {
    ID = _tech_ID;
    expire_time = 0;
    tech_types_set.SetTechID(_tech_ID);
    // An ID of -1 shows Unknown, and mousePressed then shows a message instead of a description.
    if (_tech_ID==-1) {
      name_text = "Unknown";
    } else if (_weapon) {
      name_text = name = Constants.weapon_names[_tech_ID];
    } else {
      name_text = name = Constants.tech_names[_tech_ID];
    } // else
    
    // Values above 1000 carry seconds offset by 1000, so _info 4600 gives 3600 seconds, scaled by
    // 1000 to the units of Constants.GetFineTime. Values from 2 to 1000 are a count, so 3 appends
    // (3), while 0 and 1 add nothing.
    if (_info > 1000) {   // A real expiration date was sent
      expire_time = Constants.GetFineTime() + (_info - 1000)*1000;
      UpdateExpireTime();
    } else if (_info > 1) {
      name_text += " (" + _info + ")";
    } // else
    
  } // SetTechnology()
  

  /**
   * Update name_text with the current time between now and expire_time
   */
  public void UpdateExpireTime() {
    // Rows holding a count or nothing have expire_time 0 and keep their text.
    if (expire_time==0) {
      return;
    } // else
    
    String new_name_text = name + " (";
    // This is the whole seconds left: 3725 gives 1 hr 2 min, 150 gives 2 min, and 59 or a time
    // already passed gives under 1 min.
    long dur = (expire_time-Constants.GetFineTime())/1000;
    if (dur<60) {   // under a minute
      new_name_text += "under 1 min)";

    } else if (dur<3600) {   // under an hour
      new_name_text += ((int)Math.floor(dur/60.0f)) + " min)";

    } else {
      new_name_text += ((int)Math.floor(dur/3600.0f)) + " hr " + 
          ((int)Math.floor((dur%3600)/60.0f)) + " min)";  
    } // else
    
    if (!new_name_text.equals(name_text)) {
      name_text = new_name_text;
      repaint();
    } // if
    
  } // UpdateExpireTime()
  

  public void paintComponent(Graphics _g) {
    Graphics2D _g2D = (Graphics2D)_g;
    _g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                          RenderingHints.VALUE_ANTIALIAS_ON);

    _g.drawImage(rollover ? Constants.image_line_rollover :
                            Constants.image_line, 0, 0, null);

    _g2D.setFont(GarroTor.font_default_12);
    _g2D.setColor(Color.BLACK);
    _g2D.drawString(name_text, 6, 13);
  } // paintComponent()
  
  
  public String toString() {
    return name_text;
  }


  public void mouseClicked(MouseEvent e) {} // mouseClicked()
  public void mouseEntered(MouseEvent e) { rollover = true; repaint(); }
  public void mouseExited(MouseEvent e) { rollover = false; repaint(); }
  public void mousePressed(MouseEvent e) { 
    if (ID==-1) GarroTor.DisplayMessage("We have no knowledge of this technology.");
    else GarroTor.ShowTechDesc(ID); 
  } // mousePressed()
  public void mouseReleased(MouseEvent e) {}
  
} // LineTechnology class
