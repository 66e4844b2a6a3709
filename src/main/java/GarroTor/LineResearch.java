/*
 * Shows one technology the nation may research, with its name, a TechTypesSet icon strip and a
 * Research button that disappears while that technology is the current research. SetTechnology
 * loads the row and compares its ID with GarroTor.tech_researching. SetResearching adds or
 * removes the button and repaints. Pressing the button sends the choice to the server and switches
 * this row to researching at once; pressing elsewhere on the row shows the technology's
 * description.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;

/**
 * Used to display a technology in a list of technologies
 */
class LineResearch extends JLayeredPane implements MouseListener, ActionListener {
  int ID = 0;
  boolean rollover;
  String name_text;
  TechTypesSet tech_types_set;
  GFXButton button_research;
  /**
   * This starts true so that the constructor's SetResearching(false) gets past the early return
   * and adds the button.
   */
  boolean researching = true;
  static Integer LAYER_DEFAULT = new Integer(2);
  static Integer LAYER_BUTTON = new Integer(1);

  public LineResearch () {
    addMouseListener(this);
    setLayout(null);
        
    button_research = new GFXButton(Constants.image_line_button_147_16,
                                 Constants.image_line_button_pressed_147_16,
                                 Constants.image_line_button_rollover_147_16,
                                 null);
    button_research.setBounds(168, 0, 147, 18);
    button_research.setRolloverEnabled(true);
    button_research.SetImageOffset(0, 1);
    button_research.SetText("Research");
    button_research.SetTextOffset(3, 13);
    button_research.addActionListener(this);

    // Add tech types image set
    tech_types_set = new TechTypesSet();
    // In a JLayeredPane higher layer numbers paint on top, so the icon strip on layer 2 stays
    // above the button on layer 1.
    add(tech_types_set, LAYER_DEFAULT);
    tech_types_set.setLocation(132, 1);
    
    setSize(318, 18);
    SetResearching(false);
  } // LineResearch()
  

  /**
   * Associate a technology with this line
   * @param _tech_ID
   */
  public void SetTechnology(int _tech_ID) {
    ID = _tech_ID;
    name_text = Constants.tech_names[_tech_ID];
    tech_types_set.SetTechID(_tech_ID);
    SetResearching(_tech_ID == GarroTor.tech_researching);
  } // SetTechnology()
  

  /**
   * Set whether this technology is being researched or not.
   * @param _researching
   */
  public void SetResearching(boolean _researching) {
    // Returning early when the state is unchanged keeps the button from being added twice or
    // removed when it is absent.
    if (researching==_researching) return;
    researching = _researching;

    // Show the button only if this technology is not being researched
    if (researching) remove(button_research);
    else add(button_research, LAYER_BUTTON);    
    
    repaint();
  } // SetResearching()
  

  public void paintComponent(Graphics _g) {
    Graphics2D _g2D = (Graphics2D)_g;
    _g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                          RenderingHints.VALUE_ANTIALIAS_ON);

    _g.drawImage(rollover ? Constants.image_line_rollover :
                            Constants.image_line, 0, 0, null);

    _g2D.setFont(GarroTor.font_default_11);
    _g2D.setColor(Color.BLACK);
    _g2D.drawString(name_text, 6, 13);

    // While researching, this text takes the place of the removed button, starting at x 181 inside
    // the button's former span.
    if (researching)
      _g2D.drawString("Now being researched", 181, 13);
      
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
  

  public void actionPerformed(ActionEvent evt) {
    Object source = evt.getSource();

    if (source == button_research) {
      // Ranks above 2 are refused locally and the row keeps its button; only an accepted press
      // sends choose_research.
      if (GarroTor.rank > Constants.RANK_COMMANDER)
        GarroTor.DisplayMessage("Only a nation's Sovereign, Generals, and Commanders can do this.");
      else {
        GarroTor.SendCommand("boxaction=choose_research&techID="+ID);
        // The row is marked researching right after sending, without waiting for a server reply,
        // and other rows are not changed here.
        SetResearching(true);
      } // else
    } // if button_research

  } // actionPerformed()  

} // LineResearch class
